/*
 * Timed task whose describe method always returns the label "mdia".
 */
package unnamed;

public final class MdiaBox extends AbstractTimedTask {
    @Override
    public final String describe() {
        return "mdia";
    }
}
