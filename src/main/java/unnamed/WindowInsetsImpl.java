/*
 * Supplies default window-insets behaviour: no system or tappable insets, not round, not consumed,
 * no display cutout, and setters that do nothing. equals and hashCode are built from the same five
 * accessors, so a subclass that overrides any of them changes both consistently.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsImpl {

    /**
     * Picks a builder by SDK level (R and above, then Q, then older), builds insets and follows
     * getInsets, getInsetsIgnoringVisibility and getConsumedInsets to a consumed instance,
     * computed once at class load.
     */
    public static final InsetsCompat CONSUMED_INSETS =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? new InsetsImplApi30()
            : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new WindowInsetsBuilderImpl()
                : new InsetsImplBase()
        ).build().insets.getInsets().insets.getInsetsIgnoringVisibility().insets.getConsumedInsets();

    public final InsetsCompat insets;

    public WindowInsetsImpl(InsetsCompat insets) {
        this.insets = insets;
    }

    public InsetsCompat getInsets() {
        return insets;
    }

    public InsetsCompat getInsetsIgnoringVisibility() {
        return insets;
    }

    public InsetsCompat getConsumedInsets() {
        return insets;
    }

    public void dispatchToView(View view) {
        // No op
    }

    public DisplayCutout2 getDisplayCutout() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowInsetsImpl)) return false;
        WindowInsetsImpl that = (WindowInsetsImpl) other;
        return isConsumed() == that.isConsumed()
                && isRound() == that.isRound()
                && Objects.equals(getSystemWindowInsets(), that.getSystemWindowInsets())
                && Objects.equals(getTappableInsets(), that.getTappableInsets())
                && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    public Insets2 getTappableInsets() {
        return Insets2.NONE;
    }

    /**
     * System insets fall back to the system window insets, so overriding getSystemWindowInsets
     * covers both.
     */
    public Insets2 getSystemInsets() {
        return getSystemWindowInsets();
    }

    public Insets2 getSystemWindowInsets() {
        return Insets2.NONE;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), isRound(), getSystemWindowInsets(), getTappableInsets(), getDisplayCutout());
    }

    /**
     * Ignores the requested offsets and returns the shared consumed instance.
     */
    public InsetsCompat withInsets(int left, int top, int right, int bottom) {
        return CONSUMED_INSETS;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public void setTypeInsets(Insets2[] insets) {
        // no op
    }

    public void setRootInsets(InsetsCompat value) {
        // no op
    }

    public void setStableInsets(Insets2 value) {
        // no op
    }
}
