/*
 * Abstract base that adds two constructors; the int argument is ignored.
 */
package unnamed;

public abstract class BaseComponent2 extends BaseComponent
{
    public BaseComponent2() {
    }

    public BaseComponent2(final int i) {
    }
}
