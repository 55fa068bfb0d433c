/*
 * Captures a URL and a newTab flag. When invoked, it passes both to the BrowseApi service obtained
 * from ServiceLocator3 and returns the shared VoidResult instance.
 */
package unnamed;

import com.ralsadex.browser.api.BrowseApi;

public final class BrowsePageOpener implements Invokable {
    public final String url;
    public final boolean newTab;

    public BrowsePageOpener(String url, boolean newTab) {
        this.url = url;
        this.newTab = newTab;
    }

    @Override
    public final Object invoke() {
        ((BrowseApi) ServiceLocator3.getService(BrowseApi.class)).openBrowsePage(this.url, this.newTab);
        return VoidResult.INSTANCE;
    }
}
