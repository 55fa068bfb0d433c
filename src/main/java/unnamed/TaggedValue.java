package unnamed;

public final class TaggedValue implements ComponentFactory2, Action {
    public final int tag;
    public final Object value;

    public TaggedValue(PlayerEvent event, Object value, long ignored) {
        tag = 2;
        this.value = value;
    }

    public TaggedValue(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public void invoke(Object obj) {
        ((Holder) obj).getClass();
    }

    @Override
    public Object createComponent(ComponentRegistry2 componentRegistry) {
        int i = tag;
        return value;
    }
}
