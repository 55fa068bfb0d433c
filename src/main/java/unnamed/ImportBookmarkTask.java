/*
 * Runnable that scrolls an ImportBookMarkActivity: mode 0 goes to the clicked position, and any
 * other mode goes to the top.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;

public final class ImportBookmarkTask implements Runnable {
    public final int mode;
    public final ImportBookMarkActivity activity;

    public ImportBookmarkTask(ImportBookMarkActivity importBookMarkActivity, int i) {
        this.mode = i;
        this.activity = importBookMarkActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ImportBookMarkActivity.scrollToClickPosition(this.activity);
                break;
            default:
                ImportBookMarkActivity.scrollToTop(this.activity);
                break;
        }
    }
}
