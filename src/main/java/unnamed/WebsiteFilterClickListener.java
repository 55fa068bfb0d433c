/*
 * Routes clicks from several website-filter views to the fragment's handlers through one listener
 * class, with the stored type choosing the handler. 0 cancels editing, 1 adds a website, 2 deletes
 * all entries and 3 toggles the switch.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.portal.home.fragment.WebsiteFilterFragment;

public final class WebsiteFilterClickListener implements View.OnClickListener {
    public final int type;
    public final WebsiteFilterFragment fragment;

    public WebsiteFilterClickListener(WebsiteFilterFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WebsiteFilterFragment.onEditCancelClick(this.fragment, view);
                return;
            case 1:
                WebsiteFilterFragment.onAddWebsiteClick(this.fragment, view);
                return;
            case 2:
                WebsiteFilterFragment.onDeleteAllClick(this.fragment, view);
                return;
            case 3:
                WebsiteFilterFragment.onSwitchClick(this.fragment, view);
                return;
            // Any type outside 0 to 3 falls through to the add-confirm handler.
            default:
                WebsiteFilterFragment.onAddConfirmClick(this.fragment, view);
                return;
        }
    }
}
