/*
 * Callers read and write the fields directly; the class has no methods and keeps no rule linking
 * the fields.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Plain mutable holder. Fields start at Java's zero, false and null defaults.
 */
public final class ViewGroupLayoutState {
    public boolean animating;
    public int count;
    public int index;

    public ViewGroup currentView;
    public ViewGroup parentView;
    public boolean dirty;
}
