package unnamed;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_ID;
    /** The request being built on this thread, from its constructor until it is subscribed. */
    public static final ThreadLocal current = new ThreadLocal();

    static {
        DEFAULT_ID = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal();
        }
    }
}
