/*
 * Supplies a view's outline by checking, on each query, whether the wrapped frame layout holds any
 * children, and delegating to one of two providers.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.leanback.preference.internal.OutlineOnlyWithChildrenFrameLayout;

/**
 * 有子视图时使用布局自身的轮廓提供者，否则使用背景轮廓。
 */
public final class ChildAwareOutlineProvider extends ViewOutlineProvider {
    public final OutlineOnlyWithChildrenFrameLayout frameLayout;

    public ChildAwareOutlineProvider(OutlineOnlyWithChildrenFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The child count is read on every call, so the choice follows the layout's current
        // contents rather than its state when this provider was built.
        if (frameLayout.getChildCount() > 0) {
            frameLayout.b.getOutline(view, outline);
        } else {
            // BACKGROUND is the platform provider that shapes the outline from the view's
            // background drawable.
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
        }
    }
}
