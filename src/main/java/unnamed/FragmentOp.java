/*
 * Holds one fragment operation: the fragment, its index, four animation values, and a current and
 * a maximum lifecycle state. The two-argument constructor sets both states to RESUMED.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentOp {
    public int enterAnim;
    public int exitAnim;
    public Fragment fragment;
    public int index;
    public LifecycleState maxState;
    public int popEnterAnim;
    public int popExitAnim;
    public LifecycleState state;

    public FragmentOp(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.state = lifecycleState;
        this.maxState = lifecycleState;
    }

    public FragmentOp() {
    }
}
