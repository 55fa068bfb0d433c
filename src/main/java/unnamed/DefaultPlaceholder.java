package unnamed;

public final class DefaultPlaceholder extends BaseAdapterBase {

    public DefaultPlaceholder() {
        super(0);
    }
}
