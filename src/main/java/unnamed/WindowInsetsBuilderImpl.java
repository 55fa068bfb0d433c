/*
 * Adapts the compat insets builder onto the platform WindowInsets.Builder. Construction starts
 * from existing platform insets when they are available, and from an empty builder otherwise. The
 * setters convert each compat Insets to its platform form. build applies pending insets, then
 * wraps the platform result.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends WindowInsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = WindowInsetsHelper.createBuilder();
    }

    public WindowInsetsBuilderImpl(InsetsCompat insets) {
        super(insets);
        WindowInsets platformInsets = insets.getPlatformInsets();
        // When the compat insets carry no platform object, the builder starts empty, so only
        // values set later end up in the result.
        this.builder = platformInsets != null
                ? WindowInsetsHelper.createBuilder(platformInsets)
                : WindowInsetsHelper.createBuilder();
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(Insets insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public InsetsCompat build() {
        // applyInsets runs before build, so anything it writes into the builder is part of the
        // built insets.
        applyInsets();
        InsetsCompat result = InsetsCompat.toCompat(this.builder.build(), null);
        // The root window insets of the wrapped result are cleared to null before it is returned.
        result.impl.setRootWindowInsets(null);
        return result;
    }
}
