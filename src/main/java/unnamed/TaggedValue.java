/*
 * Pairs a value with an int tag; as a ComponentFactory2 it returns the value unchanged, ignoring
 * the tag and the registry.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class TaggedValue implements ComponentFactory2, Action {
    public final int tag;
    public final Object value;

    /**
     * Always sets tag 2 and ignores the event time and the long argument.
     */
    public TaggedValue(AnalyticsListener.EventTime event, Object value, long ignored) {
        tag = 2;
        this.value = value;
    }

    public TaggedValue(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public Object createComponent(ComponentRegistry2 componentRegistry) {
        int i = tag;
        return value;
    }
}
