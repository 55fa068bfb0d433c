/*
 * Immutable record pairing a ServiceDispatcher source with a label and an integer type, all set
 * once at construction.
 */
package unnamed;

public final class ResultHolder2 {
    public final int type;
    public final ServiceDispatcher source;
    public final String label;

    public ResultHolder2(ServiceDispatcher source, String label, int type) {
        this.type = type;
        this.source = source;
        this.label = label;
    }
}
