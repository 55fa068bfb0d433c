/*
 * Contract for browser page actions such as navigation, refresh, stop, zoom, search, bookmarks,
 * history, display modes and video detection, with each behavior left to the implementing class.
 */
package unnamed;

public
interface BrowserActions {
    public void adBlock();

    public void bookMarkWeb();

    public void darkModel(boolean enabled);

    public void mostVisitedWeb();

    public void nextWeb();

    public void previousWeb();

    public void readModel();

    public void refreshWeb();

    public void search(String keyword);

    public void setPelreVioUserAgent();

    /**
     * The flag picks the zoom direction.
     */
    public void scaleWeb(boolean zoomIn);

    public void stopWebLoading();

    public void toBack(boolean force);

    public void toWebHistory();

    public void videoDetect(String url, boolean detected);

    public void voiceSearch();
}
