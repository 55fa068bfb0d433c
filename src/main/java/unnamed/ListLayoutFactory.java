/*
 * Builds a keyframe animation over the stored list, picking the class and variant from the type
 * fixed at construction.
 */
package unnamed;

import java.util.List;

public final class ListLayoutFactory extends MemoryAccessor {
    public final int animationType;

    public ListLayoutFactory(List list, int i) {
        super(list, 1);
        this.animationType = i;
    }

    @Override
    public final ValueAnimation2 createAnimation() {
        // Types 0 to 5 map to specific classes and variants. Any other value, including negative
        // ones, falls back to ValueKeyframeAnimation variant 2.
        switch (this.animationType) {
            case 0:
                return new ValueKeyframeAnimation((List) this.store, 0);
            case 1:
                return new TypedKeyframeInterpolator((List) this.store, 0);
            case 2:
                return new ValueKeyframeAnimation((List) this.store, 1);
            case 3:
                return new TypedKeyframeInterpolator((List) this.store, 1);
            case 4:
                return new TypedKeyframeInterpolator((List) this.store, 2);
            case 5:
                return new ShapeKeyframeAnimation((List) this.store);
            default:
                return new ValueKeyframeAnimation((List) this.store, 2);
        }
    }
}
