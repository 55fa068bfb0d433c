/*
 * Pairs an AdapterInput value with an int index.
 */
package unnamed;

public final class ValueIndexPair {
    public final Object value;
    public final int index;

    public ValueIndexPair(AdapterInput adapterInput, int i) {
        this.value = adapterInput;
        this.index = i;
    }
}
