package unnamed;

import com.ralsadex.browser.model.data.UserConfig;

import org.litepal.LitePal;

/** Holds the user's config row (LitePal, id 1) and saves the switches changed on it. */
public class AccountManager {
    public UserConfig userConfig;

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
