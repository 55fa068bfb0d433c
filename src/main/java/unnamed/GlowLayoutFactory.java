/*
 * attach sets up a new AllCellsGlowLayout and returns it at once, but the swap into the parent is
 * posted to the view's queue. The posted task moves the view into the layer, puts the layer at the
 * view's old index with its old params, and restores focus.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

/**
 * Gives a widget its focus glow layer: an AllCellsGlowLayout takes the widget's place and layout
 * params in its parent and holds the widget, so the layer's scale and border follow the widget's
 * focus. The widget keeps the focus; the layer never takes it.
 */
public final class GlowLayoutFactory {
    private GlowLayoutFactory() {
    }

    public static AllCellsGlowLayout attach(Context context, View view, boolean focused, float scale) {
        AllCellsGlowLayout glowLayout = new AllCellsGlowLayout(context);
        glowLayout.setNeedFocus(false);
        glowLayout.setScaleValue(scale);
        // The parent is still attaching its children here, so the swap waits for the next loop.
        view.post(() -> {
            ViewParent parent = view.getParent();
            // A view with no ViewGroup parent, or one already inside this layer, is left where it
            // is, and the returned layer is never attached.
            if (!(parent instanceof ViewGroup) || parent == glowLayout) {
                return;
            }
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Read before removeView, which takes focus from a removed view, so focus can be given
            // back after the move.
            boolean hadFocus = view.isFocused();
            group.removeView(view);
            glowLayout.addView(view, new RelativeLayout.LayoutParams(
                    params.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : params.width,
                    params.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
            group.addView(glowLayout, index, params);
            if (hadFocus) {
                view.requestFocus();
            }
            glowLayout.focusChange(view.isFocused());
        });
        // Runs before the posted swap, so the layer shows focus from the start; the posted task
        // later syncs it with the view's real focus.
        if (focused) {
            glowLayout.focusChange(true);
        }
        return glowLayout;
    }
}
