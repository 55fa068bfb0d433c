/*
 * Abstract subclass of AbstractFutureState whose only addition is the constant DEFAULT_FLAG, set
 * to zero.
 */
package unnamed;

public abstract class BaseConstants extends AbstractFutureState {
    public static final int DEFAULT_FLAG = 0;
}
