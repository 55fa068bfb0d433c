/*
 * Abstract base that holds one integer code fixed at construction.
 */
package unnamed;

public abstract class CodedValue {
    public final int code;

    public CodedValue(int i) {
        this.code = i;
    }
}
