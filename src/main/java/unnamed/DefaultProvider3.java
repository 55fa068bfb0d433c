package unnamed;

public final class DefaultProvider3 implements CoroutineKey {
    public static final DefaultProvider3 INSTANCE = new DefaultProvider3();
}
