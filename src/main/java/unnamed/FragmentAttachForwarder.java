/*
 * Relays every fragment it receives to the host fragment's onAttachFragment method.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachForwarder implements FragmentCallback {
   public final Fragment host;

   public FragmentAttachForwarder(Fragment host) {
      this.host = host;
   }

   @Override
   public final void onFragment(Fragment fragment) {
      this.host.onAttachFragment(fragment);
   }
}
