package unnamed;

public abstract class ProtoConstants {
    /**
     * Assigned in the static block and always 0.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // Reading the field makes sure SharedConstants is initialised
        int shared = SharedConstants.DEFAULT;
    }
}
