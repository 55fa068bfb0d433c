/*
 * onCreateView tries each prefix in order and returns the first view created. A
 * ClassNotFoundException moves on to the next prefix, and if every prefix fails, the base
 * LayoutInflater's own lookup decides.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A {@code LayoutInflater} that resolves unqualified view tags against the
 * android.widget, android.webkit and android.app packages.
 */
public final class PrefixLayoutInflater extends LayoutInflater {
    public static final String[] PACKAGE_PREFIXES = new String[]{
            "android.widget.",
            "android.webkit.",
            "android.app."
    };

    public PrefixLayoutInflater(final Context context) {
        super(context);
    }

    @Override
    public LayoutInflater cloneInContext(final Context newContext) {
        // Clones go through the two-argument constructor, whose mode is ignored, so a clone
        // carries only the new context.
        return new PrefixLayoutInflater(newContext, 0);
    }

    @Override
    public View onCreateView(final String name, final AttributeSet attrs) throws ClassNotFoundException {
        // Order matters: a tag found in more than one package resolves to the earliest prefix in
        // the array.
        for (String codePrefix : PACKAGE_PREFIXES) {
            try {
                final View view = createView(name, codePrefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (final ClassNotFoundException ignored) {
            }
        }
        return super.onCreateView(name, attrs);
    }

    public PrefixLayoutInflater(final Context context, final int mode) {
        super(context);
    }

}
