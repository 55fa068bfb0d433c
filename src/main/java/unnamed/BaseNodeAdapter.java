/*
 * Abstract base joining BaseTaskNode and NodeCallback, whose constructor always passes null up to
 * BaseTaskNode.
 */
package unnamed;

public abstract class BaseNodeAdapter extends BaseTaskNode implements NodeCallback {

    public static final int DEFAULT_FLAGS;

    protected BaseNodeAdapter() {
        super(null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
