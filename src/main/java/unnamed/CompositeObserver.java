/*
 * Builds animations for a trim path's start, end and offset, adds them to the layer and listens to
 * all three, forwarding each change to its own registered listeners. setContents ignores its
 * input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeObserver implements Content, ValueListener {
    public final boolean enabled;
    public final ArrayList listeners = new ArrayList();
    public final int limit;
    public final ValueAnimationSource sourceA;
    public final ValueAnimationSource sourceB;
    public final ValueAnimationSource sourceC;

    public CompositeObserver(BaseLayer baseLayer, TrimPathSpec trimPathSpec) {
        this.enabled = trimPathSpec.hidden;
        this.limit = trimPathSpec.type;
        AnimationSource build = trimPathSpec.start.build();
        // The cast throws ClassCastException if build returns another source type.
        this.sourceA = (ValueAnimationSource) build;
        AnimationSource build2 = trimPathSpec.end.build();
        this.sourceB = (ValueAnimationSource) build2;
        AnimationSource build3 = trimPathSpec.offset.build();
        this.sourceC = (ValueAnimationSource) build3;
        baseLayer.addAnimation(build);
        baseLayer.addAnimation(build2);
        baseLayer.addAnimation(build3);
        build.addListener(this);
        build2.addListener(this);
        build3.addListener(this);
    }

    @Override // unnamed.ValueListener
    public final void onValueChanged() {
        // The size is read on each pass, so a listener added during dispatch is also called in the
        // same round.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ValueListener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override // unnamed.Content
    public final void setContents(List list, List list2) {
    }

    public final void addListener(ValueListener valueListener) {
        this.listeners.add(valueListener);
    }
}
