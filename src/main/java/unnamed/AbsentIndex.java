/*
 * Coded value type whose shared ABSENT instance carries the value -1.
 */
package unnamed;

final public class AbsentIndex extends CodedValue {

    public static final AbsentIndex ABSENT = new AbsentIndex(-1);

    public AbsentIndex(int value) {
        super(value);
    }
}
