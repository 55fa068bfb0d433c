/*
 * Decides whether a URL may be opened under the parental filter before it runs the navigation
 * action it was given. loadWebsiteFilters fills two shared static lists from stored filter rows.
 * isBlocked and isApprovalRequired compare a URL's domain and root domain against those lists, and
 * each also needs its own password setting to be non-empty. guardWebsiteAccess runs the two checks
 * in order and then either invokes the action at once or parks it in pendingAction and shows a
 * PinDialog. openBrowsePage, openBrowsePageChecked and guardWebsite only wrap their arguments in
 * an action object and pass it through that gate.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public abstract class BrowsePageHelper {
    /**
     * Holds the hosts of blocked sites and is refilled by loadWebsiteFilters; until that runs the
     * list is empty, so no URL matches.
     */
    public static final ArrayList blockedDomains = new ArrayList();
    public static final ArrayList approvedDomains = new ArrayList();
    public static String currentDomain = "";
    public static String currentRootDomain = "";
    public static boolean blockEnabled;
    public static boolean passwordChecked;
    public static Function0 pendingAction;

    public static void guardWebsiteAccess(String id, Function0 async) {
        Activity activity = ContextProvider.getTopActivity();
        // With no live top activity to host the dialog, nothing is checked and the action runs
        // straight away.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            Log.d("BrowsePageHelper", "filterWebsite: open---domain:" + UrlUtils.getDomain(id) + "--rootDomain:" + UrlUtils.getRootDomain(id));

            // The block test runs first, so a site on both lists gets the block prompt rather than
            // the approval prompt.
            if (isBlocked(id)) {
                // The action is not invoked here. It goes into the single shared slot and replaces
                // any earlier pending action.
                BrowsePageHelper.pendingAction = async;
                PinDialog dialog = new PinDialog(activity);
                dialog.listener = new PinDialogListener(dialog, 4);
                dialog.showWithMode(4);
            } else if (isApprovalRequired(id)) {
                pendingAction = async;
                PinDialog dialog = new PinDialog(activity);
                dialog.listener = new PinDialogListener(dialog, 4);
                dialog.showWithMode(3);
            } else {
                // Neither list applies, so navigation goes ahead without a prompt.
                async.invoke();
            }
        } else {
            async.invoke();
        }
    }

    public static void guardWebsite(final String id) {
        guardWebsiteAccess(id, new UrlAction(id, 0));
    }

    // Approval is required when an approval password is set and the site is not on the approved list.
    public static boolean isApprovalRequired(String id) {
        String domain = UrlUtils.getDomain(id);

        String rootDomain = UrlUtils.getRootDomain(id);

        boolean matched;

        // An entry counts only when it equals the URL's domain or its root domain exactly; there
        // is no suffix or partial comparison.
        if (BrowsePageHelper.approvedDomains == null || ((ArrayList)BrowsePageHelper.approvedDomains).isEmpty()) {
            matched = false;
        }
        else {
            Iterator<Object> iterator = ((ArrayList)BrowsePageHelper.approvedDomains).iterator();
            while (true) {
                final boolean hasNext = iterator.hasNext();
                matched = false;
                if (!hasNext) {
                    break;
                }
                final String s = (String)iterator.next();
                if (Objects.equals(s, domain) || Objects.equals(s, rootDomain)) {
                    matched = true;
                    break;
                }
            }
        }

        // With no approval password stored the result is false whatever the list holds, so an
        // unapproved site needs approval only while that password is set.
        String approved_password = ConfigManager.get("sp_setting").getString("approved_password");
        return approved_password != null && approved_password.length() != 0 && !matched;
    }

    public static boolean isBlocked(String id) {
        String domain = UrlUtils.getDomain(id);

        String rootDomain = UrlUtils.getRootDomain(id);

        boolean matched;

        if (BrowsePageHelper.blockedDomains == null || ((ArrayList)BrowsePageHelper.blockedDomains).isEmpty()) {
            matched = false;
        }
        else {
            Iterator<Object> iterator = ((ArrayList)BrowsePageHelper.blockedDomains).iterator();
            while (true) {
                final boolean hasNext = iterator.hasNext();
                matched = false;
                if (!hasNext) {
                    break;
                }
                final String s = (String)iterator.next();
                if (Objects.equals(s, domain) || Objects.equals(s, rootDomain)) {
                    matched = true;
                    break;
                }
            }
        }


        // A listed site counts as blocked only while a block password is set; with no password
        // nothing is blocked, even if the list is not empty.
        String block_password = ConfigManager.get("sp_setting").getString("block_password");
        if (block_password != null && block_password.length() != 0 && matched) {
            return true;
        }
        return false;
    }

    public static void openBrowsePage(String url, String targetFragment, boolean z) {
        // The legal info page skips the filter and opens directly through BrowseApi.
        if ("LegalInfoFragment".equals(targetFragment)) {
            ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openBrowsePage(url, targetFragment, z);
        }
        else {
            guardWebsiteAccess(url, new BrowsePageAction(url, targetFragment, z));
        }
    }


    public static void openBrowsePageChecked(String s, boolean flag) {
        guardWebsiteAccess(s, new UrlFlagAction(s, flag));
    }

    /**
     * Fills the parental filter's block and allow lists from the stored sites (by their host);
     * the app does this when it starts, which is why the filter page asks for a restart after a
     * change.
     */
    public static void loadWebsiteFilters() {
        // Both lists are cleared first, so calling this again replaces entries instead of
        // duplicating them.
        blockedDomains.clear();
        approvedDomains.clear();
        // Only rows whose flag column equals "1" are read, and each stored URL is reduced with
        // getDomain before it is added.
        for (WebsiteFilterItem item : LitePal.where("isBlocked =?", "1").find(WebsiteFilterItem.class)) {
            blockedDomains.add(UrlUtils.getDomain(item.getWebUrl()));
        }
        for (WebsiteFilterItem item : LitePal.where("isApproved =?", "1").find(WebsiteFilterItem.class)) {
            approvedDomains.add(UrlUtils.getDomain(item.getWebUrl()));
        }
    }
}
