/*
 * Callback interface that is handed a single Bundle through onBundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleListener {

    void onBundle(Bundle b);
}
