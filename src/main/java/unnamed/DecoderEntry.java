package unnamed;

/**
 * One decoder registered in SimpleSqlQuery's decoder table (kind 15): the data class it reads and
 * the resource class it yields.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;

    public DecoderEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
