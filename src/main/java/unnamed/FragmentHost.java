/*
 * Holds an activity and, on execute, calls G on that activity's d field.
 */
package unnamed;

public final class FragmentHost {
    public final androidx.fragment.app.k activity;

    public FragmentHost(androidx.fragment.app.k activity) {
        this.activity = activity;
    }

    public final void execute() {
        this.activity.d.G();
    }
}
