/*
 * Abstract base that passes 0 to BaseSelector and defines DEFAULT_FLAGS as 0.
 */
package unnamed;

public abstract class BaseSubtitleOption extends BaseSelector implements IRemoteEvents {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseSubtitleOption() {
        super(0);
    }

}
