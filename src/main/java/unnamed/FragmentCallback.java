/*
 * Callback interface that receives a single Fragment from its caller.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    public void onFragment(Fragment fragment);
}
