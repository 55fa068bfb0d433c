package unnamed;

import java.io.Serializable;

/**
 * The search repository handle (SearchResultViewModel keeps ServiceHub(18) on ServiceLocator2) and a
 * report callback (BrowseReportUploader) that ignores its results. The library faces this merged
 * class also had are in ServiceHubLibraryCases.
 */
public class ServiceHub implements Callback6 {
    public final int type;

    public ServiceHub(int type) {
        this.type = type;
    }

    public ServiceHub(androidx.fragment.app.Fragment fragment) {
        this.type = 12;
    }

    @Override
    public void onDone(Serializable url) {
    }

    @Override
    public void onValue(Object o) {
        String str = (String) o;
    }
}
