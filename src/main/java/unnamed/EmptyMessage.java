/*
 * A TaskBase3 fixed at state 6 that ignores onEmpty and prints as empty text.
 */
package unnamed;

public final class EmptyMessage extends TaskBase3 {
    public EmptyMessage() {
        super((byte) 0, 3);
        this.state = 6;
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final String toString() {
        return "";
    }
}
