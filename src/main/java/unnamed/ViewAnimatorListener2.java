package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

/**
 * Animation callbacks for popup fades, with the behaviour chosen by type. For type 0, target is a
 * PopupShowTask. For type 1, it is a PopupHolder. For any other type, it is a ResultSink whose
 * target is a PopupHolder. On start, types 0 and 1 make modeView visible. On end, they restore
 * full alpha and drop the finished fade animation. For other types, the end hides modeView, closes
 * its window, resets it and requests insets again.
 */
public final class ViewAnimatorListener2 extends IoUtils{

    public final int type;
    public final Object target;

    public ViewAnimatorListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd() {
        switch (type) {
            case 0:
                PopupShowTask shower = (PopupShowTask) target;
                PopupHolder popup = shower.popup;
                popup.modeView.setAlpha(1.0f);
                // fadeAnimation must still be non-null here, since its listener is cleared before
                // the field is nulled.
                popup.fadeAnimation.setListener(null);
                popup.fadeAnimation = null;
                return;
            case 1:
                PopupHolder hider = (PopupHolder) target;
                hider.modeView.setAlpha(1.0f);
                hider.fadeAnimation.setListener(null);
                hider.fadeAnimation = null;
                return;
            default:
                // Hide path: visibility 8 is View.GONE, and 0 used elsewhere is View.VISIBLE.
                PopupHolder popupMenu = (PopupHolder) ((ResultSink) target).target;
                popupMenu.modeView.setVisibility(8);
                PopupWindow popupWindow = popupMenu.popupWindow;
                // With a PopupWindow, dismissing it removes the view. Otherwise only the parent is
                // asked to apply insets again.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popupMenu.modeView.getParent() instanceof View) {
                    View view = (View) popupMenu.modeView.getParent();
                    WeakHashMap weakHashMap = ViewAnimators.viewMap;
                    view.requestApplyInsets();
                }
                popupMenu.modeView.reset();
                popupMenu.fadeAnimation.setListener(null);
                popupMenu.fadeAnimation = null;
                View view2 = popupMenu.rootView;
                WeakHashMap weakHashMap2 = ViewAnimators.viewMap;
                // The root view also requests insets, whichever way the popup was closed.
                view2.requestApplyInsets();
                return;
        }
    }

    @Override
    public void onAnimationStart() {
        switch (type) {
            case 0:
                ((PopupShowTask) target).popup.modeView.setVisibility(0);
                return;
            case 1:
                PopupHolder popup = (PopupHolder) this.target;
                popup.modeView.setVisibility(0);
                // Unlike type 0, type 1 also sends an accessibility event and asks the parent view
                // to apply insets again.
                popup.modeView.sendAccessibilityEvent(32);
                if (popup.modeView.getParent() instanceof View) {
                    View view = (View) popup.modeView.getParent();
                    WeakHashMap weakHashMap = ViewAnimators.viewMap;
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
