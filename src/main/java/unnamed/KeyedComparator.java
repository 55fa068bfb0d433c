/*
 * A comparator whose mode is fixed by kind. Kind 0 orders keys by the values they map to in a
 * HashMap. Any other kind orders videos ascending by the resolution level the view model assigns
 * to each video's format.
 */
package unnamed;

import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;

import java.util.Comparator;
import java.util.HashMap;

public final class KeyedComparator implements Comparator {
    public final int kind;
    public final Object source;

    public KeyedComparator(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.source;
        switch (i) {
            case 0:
                HashMap hashMap = (HashMap) obj3;
                Object obj4 = hashMap.get(obj);
                Object obj5 = hashMap.get(obj2);
                // The same value or two absent keys give 0, and a Comparable first value decides
                // by compareTo. A null first value sorts after, and otherwise the first sorts
                // before unless the values are equal.
                if (obj4 == obj5) {
                    return 0;
                }
                if (obj4 instanceof Comparable) {
                    return ((Comparable) obj4).compareTo(obj5);
                }
                if (obj4 == null) {
                    return 1;
                }
                if (obj5 == null || !obj4.equals(obj5)) {
                    return -1;
                }
                return 0;
            default:
                return Integer.compare(((PlayVideoViewModel) obj3).resolutionLevel(((AnalysisWebVideoBean) obj).getFormat()), ((PlayVideoViewModel) obj3).resolutionLevel(((AnalysisWebVideoBean) obj2).getFormat()));
        }
    }
}
