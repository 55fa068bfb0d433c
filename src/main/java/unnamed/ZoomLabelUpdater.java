/*
 * Runnable that writes the scale into the dialog's speedButton as a label; a scale of 1.5 gives
 * 1.5x. It does nothing when that view is null.
 */
package unnamed;

import android.widget.TextView;

public final class ZoomLabelUpdater implements Runnable {
    public final WebPlayerControlsDialog owner;
    public final float scale;

    public ZoomLabelUpdater(WebPlayerControlsDialog owner, float scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.owner.speedButton;
        if (textView != null) {
            textView.setText(this.scale + "x");
        }
    }
}
