/*
 * A FrameLayout subclass that only adds the context-only constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class CarouselFrameLayout extends FrameLayout {

    public CarouselFrameLayout(Context context) {
        super(context);
    }

}
