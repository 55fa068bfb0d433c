/*
 * Holds a value callback and a result contract together; the constructor takes the contract first.
 */
package unnamed;

public final class PairHolder {
    public final ValueCallback first;
    public final ResultContract second;

    public PairHolder(ResultContract second, ValueCallback first) {
        this.first = first;
        this.second = second;
    }
}
