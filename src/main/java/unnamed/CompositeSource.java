package unnamed;

public final class CompositeSource implements FontResult {

    public final FontFile[] sources;

    /**
     * The array is stored as given, without a copy.
     */
    public CompositeSource(FontFile[] sources) {
        this.sources = sources;
    }
}
