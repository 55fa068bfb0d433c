package unnamed;

public final class DefaultZeroArgSubclass extends BaseAdapterBase {
    public DefaultZeroArgSubclass() {
        // The no-argument form always passes 0 to the base constructor.
        super(0);
    }
}
