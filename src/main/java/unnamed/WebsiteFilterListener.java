/*
 * Routes a confirmed dialog to one of three fragment actions chosen by the code given at
 * construction: 0 calls navigateToPrivacySecurity, 1 calls confirmDeleteAll, and any other value
 * calls restartApp. Each action receives the fragment and the dialog.
 */
package unnamed;

import com.ralsadex.browser.portal.home.fragment.WebsiteFilterFragment;

public final class WebsiteFilterListener implements PermissionRequestListener {
    public final int actionType;
    public final WebsiteFilterFragment filterFragment;

    public WebsiteFilterListener(WebsiteFilterFragment websiteFilterFragment, int i) {
        this.actionType = i;
        this.filterFragment = websiteFilterFragment;
    }

    @Override
    public final void onConfirm(ConfirmDialog confirmDialog) {
        int actionType = this.actionType;
        WebsiteFilterFragment websiteFilterFragment = this.filterFragment;
        switch (actionType) {
            case 0:
                WebsiteFilterFragment.navigateToPrivacySecurity(websiteFilterFragment, confirmDialog);
                return;
            case 1:
                WebsiteFilterFragment.confirmDeleteAll(websiteFilterFragment, confirmDialog);
                return;
            // Any code other than 0 or 1 lands here, so an unrecognised code reaches restartApp.
            default:
                WebsiteFilterFragment.restartApp(websiteFilterFragment, confirmDialog);
                return;
        }
    }
}
