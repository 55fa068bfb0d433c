/*
 * Supplies a ViewGroup to callers through its single getLayout method.
 */
package unnamed;

import android.view.ViewGroup;

public interface LayoutProvider {

    ViewGroup getLayout();
}
