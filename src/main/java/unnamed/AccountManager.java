/*
 * Holds the local user's fixed id and its config stored with LitePal; setAcceptCookies fills
 * userConfig on first use and saves every change.
 */
package unnamed;

import com.ralsadex.browser.model.data.UserConfig;

import org.litepal.LitePal;

/** The local user: its id, its config row (LitePal, id 1) and the switches saved on it. */
public class AccountManager {
    public UserConfig userConfig;

    /** The app keeps one local user; its id is "unknown" (also UserConfig's column default). */
    public String getUserId() {
        return "unknown";
    }

    /**
     * The row with id 1 is loaded once and cached. When no such row exists, a new UserConfig is
     * made, and save() stores it.
     */
    public void setAcceptCookies(boolean accept) {
        if (userConfig == null) {
            userConfig = LitePal.find(UserConfig.class, 1L);
            if (userConfig == null) {
                userConfig = new UserConfig();
            }
        }
        userConfig.setAccessCookies(accept);
        userConfig.save();
    }
}
