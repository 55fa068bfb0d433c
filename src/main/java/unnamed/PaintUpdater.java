/*
 * Runs one of two updates on a shared ShimmerHolder. Mode 0 reapplies the holder's current active
 * flag through refresh. Any other mode acts only while the holder is active: it sets the glow
 * color and restarts the scale animation toward endScale, using separate steps on API 26 and up.
 */
package unnamed;

import android.os.Build;

public final class PaintUpdater implements Runnable {
    public final ShimmerHolder owner;
    public final int mode;


    public PaintUpdater(ShimmerHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                owner.refresh(owner.active);
                break;

            default:
                // In the non-zero mode an inactive holder is left untouched.
                if (owner.active) {
                    if (owner.style == 1) {
                        GlowView glowView = owner.glowView;
                        if (glowView != null) {
                            glowView.setColor(owner.glowColor);
                            if (Build.VERSION.SDK_INT >= 26) {
                                owner.animator.updateProgress(owner.startScale);
                                owner.animator.animateTo(owner.endScale);
                            } else {
                                owner.animator.animateScaleRange(owner.startScale, owner.endScale);
                            }
                        }
                        // For style 1, a null glowView skips the animation as well as the color.
                        break;
                    } else {
                        if (Build.VERSION.SDK_INT >= 26) {
                            // Stops any running animation and resets its scale range before
                            // jumping to startScale, so the new run begins from a known state.
                            owner.animator.stopIfRunning();
                            owner.animator.updateScale(owner.rangeStart, owner.rangeEnd);
                            owner.animator.updateProgress(owner.startScale);
                            owner.animator.animateTo(owner.endScale);
                        } else {
                            // Below API 26 the animation starts from the view's current scaleX
                            // instead of from startScale.
                            owner.animator.animateScaleRange(owner.targetView.getScaleX(), owner.endScale);
                        }
                        GlowView glowView = owner.glowView;
                        if (glowView != null) {
                            glowView.setColor(owner.glowColor);
                        }
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
