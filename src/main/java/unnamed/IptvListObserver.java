/*
 * Routes observed values to the content list activity: kind 0 passes a stream list, kind 1 a
 * category list and any other kind a stream URL.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.IptvContentListActivity;

import java.util.List;

public final class IptvListObserver extends Object implements ChangeObserver {
   public final IptvContentListActivity activity;
   public final int kind;

    public IptvListObserver(IptvContentListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

   @Override
   public final void onChanged(Object value) {
      // A value whose type does not match the kind fails with a ClassCastException.
      switch (kind) {
         case 0:
            IptvContentListActivity.streamListChanged(activity, (List)value);
            return;
         case 1:
            IptvContentListActivity.categoryListChanged(activity, (List)value);
            return;
         default:
            IptvContentListActivity.streamUrlChanged(activity, (String)value);
      }
   }


}
