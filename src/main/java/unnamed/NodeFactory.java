package unnamed;

/**
 * Pairs a data check with building a LoadResult from the data, two ints and options.
 */
public interface NodeFactory {
    LoadResult create(Object data, int first, int second, LoadOptions options);

    boolean canHandle(Object data);
}
