/*
 * Pre-draw listener that waits for a view to have a usable size and then hands that size to
 * pending size callbacks. It weakly references either a ClearOnDetachListener (kind 0) or a
 * ViewTarget (kind 1) and runs the same steps for each. It derives the size through the target's
 * getDimension, notifies a copy of the callback list, unregisters the target's layoutListener from
 * the view's ViewTreeObserver, and clears the list. It always returns true, so drawing is never
 * cancelled.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    /**
     * The reference is weak, so a pending listener does not keep its target alive. A cleared
     * reference makes onPreDraw do nothing.
     */
    public final WeakReference targetRef;

    public PreDrawLayoutListener(ClearOnDetachListener listener) {
        this.kind = 0;
        this.targetRef = new WeakReference<>(listener);
    }

    public PreDrawLayoutListener(ViewTarget viewTarget) {
        this.kind = 1;
        this.targetRef = new WeakReference<>(viewTarget);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        Reference reference = this.targetRef;
        switch (this.kind) {
            case 0: {
                // Priority 2 is Log.VERBOSE, so this trace appears only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ClearOnDetachListener clearOnDetachListener = (ClearOnDetachListener) reference.get();
                if (clearOnDetachListener != null) {
                    ArrayList list = clearOnDetachListener.callbacks;
                    View view = clearOnDetachListener.view;
                    // With no pending callbacks there is nothing to report, and the listener stays
                    // registered.
                    if (!list.isEmpty()) {
                        // Horizontal and vertical padding totals are passed to getDimension
                        // together with the current size and the layout-params size. Missing
                        // layout params count as 0.
                        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
                        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int targetWidth = clearOnDetachListener.getDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int targetHeight = clearOnDetachListener.getDimension(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingBottom);
                        // Both sizes must be positive or exactly Integer.MIN_VALUE. A result of 0
                        // or any other negative value leaves everything pending for a later
                        // pre-draw pass.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Iterating over a copy lets a callback change the list during
                            // notification without a ConcurrentModificationException.
                            Iterator it = new ArrayList<>(list).iterator();
                            while (it.hasNext()) {
                                ((SizeReadyCallbackImpl) ((SizeReadyCallback) it.next())).onSizeReady(targetWidth, targetHeight);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // A ViewTreeObserver that is no longer alive throws
                            // IllegalStateException on removal, so removal is skipped in that
                            // case.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(clearOnDetachListener.layoutListener);
                            }
                            // Dropping the listener reference and clearing the callbacks delivers
                            // the size only once per set of pending callbacks.
                            clearOnDetachListener.layoutListener = null;
                            list.clear();
                        }
                    }
                }
                return true;
            }
            // These are the same steps as kind 0, applied to a ViewTarget and logged under the
            // ViewTarget tag.
            default: {
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewTarget viewTarget = (ViewTarget) reference.get();
                if (viewTarget != null) {
                    ArrayList list = viewTarget.callbacks;
                    View view = viewTarget.view;
                    if (!list.isEmpty()) {
                        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
                        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int targetWidth = viewTarget.getDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int targetHeight = viewTarget.getDimension(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingBottom);
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            Iterator it = new ArrayList<>(list).iterator();
                            while (it.hasNext()) {
                                ((SizeReadyCallbackImpl) ((SizeReadyCallback) it.next())).onSizeReady(targetWidth, targetHeight);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewTarget.layoutListener);
                            }
                            viewTarget.layoutListener = null;
                            list.clear();
                        }
                    }
                }
                return true;
            }
        }
    }
}
