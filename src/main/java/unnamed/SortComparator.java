/*
 * One Comparator class whose type field, fixed at construction, selects among unrelated orderings
 * for ints, beans, views, byte arrays, scroll states and mixed values. Each case casts both
 * arguments to the type it expects, so a comparator must only be given objects of that kind, or a
 * ClassCastException follows. Types without a case, such as 12, fall back to natural Comparable
 * order.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.Program;
import com.ralsadex.browser.model.data.search.SearchTipsItemData;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.model.data.web.SubtitleBean;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int type;

    /**
     * DEFAULT_ORDER uses type 0, which treats any two non-null items as equal; LONG_ORDER compares
     * Long values ascending.
     */
    public static final SortComparator DEFAULT_ORDER = new SortComparator(0);
    public static final SortComparator LONG_ORDER = new SortComparator(19);

    public SortComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Calling getClass on both items only forces a NullPointerException for null; the
                // result is always equal.
                ComparableItem comparableItem = (ComparableItem) obj;
                ((ComparableItem) obj2).getClass();
                comparableItem.getClass();
                return 0;
            case 1:
                // Ascending by the first element of each array, computed by subtraction.
                int[] ints1 = (int[]) obj;
                int[] ints2 = (int[]) obj2;
                return ints1[0] - ints2[0];
            case 2:
                // Swapped arguments give descending confidence; cases 3, 8, 11, 13 and 14 use the
                // same swap for descending order.
                return ComparisonsKt.compareValues(((SubtitleBean) obj2).getConfidence(), ((SubtitleBean) obj).getConfidence());
            case 3:
                return ComparisonsKt.compareValues(((AnalysisWebVideoBean) obj2).getDuration(), ((AnalysisWebVideoBean) obj).getDuration());
            case 4:
                // Ascending ad position, with a missing position mapped to Integer.MAX_VALUE so
                // those ads sort last; case 5 repeats this exactly.
                Integer adPosition = ((ImageAdBean) obj).getAdPosition();
                Integer position = adPosition != null ? adPosition.intValue() : Integer.MAX_VALUE;
                Integer adPosition2 = ((ImageAdBean) obj2).getAdPosition();
                return ComparisonsKt.compareValues(position, adPosition2 != null ? adPosition2.intValue() : Integer.MAX_VALUE);
            case 5:
                Integer adPosition3 = ((ImageAdBean) obj).getAdPosition();
                Integer position2 = adPosition3 != null ? adPosition3.intValue() : Integer.MAX_VALUE;
                Integer adPosition4 = ((ImageAdBean) obj2).getAdPosition();
                return ComparisonsKt.compareValues(position2, adPosition4 != null ? adPosition4.intValue() : Integer.MAX_VALUE);
            case 6:
                View view = (View) obj;
                View view2 = (View) obj2;
                // Higher Z sorts first: z 4 against 2 returns -1.
                float z = view.getZ();
                float z2 = view2.getZ();
                return z > z2 ? -1 : z < z2 ? 1 : 0;
            case 7:
                OrderedItem orderedItem = (OrderedItem) obj;
                OrderedItem orderedItem2 = (OrderedItem) obj2;
                // Ascending order field, computed by subtraction; case 15 does the same with
                // sortKey.
                return orderedItem.order - orderedItem2.order;
            case 8:
                return ComparisonsKt.compareValues(((IdentifiedLanguage) obj2).getConfidence(), ((IdentifiedLanguage) obj).getConfidence());
            case 9:
                byte[] bytes1 = (byte[]) obj;
                byte[] bytes2 = (byte[]) obj2;
                // Shorter arrays come first; for equal lengths the first differing signed byte
                // decides, so {1,2} against {1,5} gives 2-5 = -3.
                if (bytes1.length != bytes2.length) {
                    return bytes1.length - bytes2.length;
                }
                for (int i = 0; i < bytes1.length; i++) {
                    byte b = bytes1[i];
                    byte b2 = bytes2[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            case 10:
                RecyclerScrollState recyclerScrollState = (RecyclerScrollState) obj;
                RecyclerScrollState recyclerScrollState2 = (RecyclerScrollState) obj2;
                // Order: states with a RecyclerView first, then scrolling ones, then larger
                // firstVisiblePosition, then smaller lastVisiblePosition.
                if ((recyclerScrollState.recyclerView == null) != (recyclerScrollState2.recyclerView == null)) {
                    return recyclerScrollState.recyclerView != null ? -1 : 1;
                }
                boolean scrolling = recyclerScrollState.isScrolling;
                if (scrolling == recyclerScrollState2.isScrolling) {
                    // firstVisiblePosition 3 against 7 gives 7-3 = 4, so the first state sorts
                    // after the second.
                    int diff = recyclerScrollState2.firstVisiblePosition - recyclerScrollState.firstVisiblePosition;
                    return diff == 0 ? recyclerScrollState.lastVisiblePosition - recyclerScrollState2.lastVisiblePosition : diff;
                }
                return scrolling ? -1 : 1;
            case 11:
                return ComparisonsKt.compareValues(((BrowseHistory) obj2).getDate(), ((BrowseHistory) obj).getDate());
            case 13:
                return ComparisonsKt.compareValues(((SearchTipsItemData) obj2).getLocalTipData().getDate(), ((SearchTipsItemData) obj).getLocalTipData().getDate());
            case 14:
                Program program = (Program) obj;
                return Long.compare(((Program) obj2).getId(), program.getId());
            case 15:
                SortableEntry sortableEntry = (SortableEntry) obj;
                SortableEntry sortableEntry2 = (SortableEntry) obj2;
                return sortableEntry.sortKey - sortableEntry2.sortKey;
            case 16:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view3.getLayoutParams();
                RecyclerLayoutParams recyclerLayoutParams2 = (RecyclerLayoutParams) view4.getLayoutParams();
                boolean pinned = recyclerLayoutParams.pinned;
                // Unpinned views come before pinned ones; within the same pinned state the order
                // field ascends.
                return pinned != recyclerLayoutParams2.pinned ? pinned ? 1 : -1 : recyclerLayoutParams.order - recyclerLayoutParams2.order;
            case 17:
                // Values of the same type compare as Boolean, String, Long or Double, chosen by
                // ordinal; values of different types order by type number. A type of 0, or an
                // ordinal past 3, throws NullPointerException via throw null.
                int type1 = DimenUtil.valueTypeOf(obj);
                int type2 = DimenUtil.valueTypeOf(obj2);
                int compareTo;
                if (type1 == type2) {
                    int ordinal = EnumUtil.ordinalOf(type1);
                    if (ordinal == 0) {
                        compareTo = ((Boolean) obj).compareTo((Boolean) obj2);
                    } else if (ordinal == 1) {
                        compareTo = ((String) obj).compareTo((String) obj2);
                    } else if (ordinal == 2) {
                        compareTo = ((Long) obj).compareTo((Long) obj2);
                    } else if (ordinal == 3) {
                        compareTo = ((Double) obj).compareTo((Double) obj2);
                    } else {
                        throw null;
                    }
                } else {
                    if (type1 == 0 || type2 == 0) {
                        throw null;
                    }
                    compareTo = type1 - type2;
                }
                return compareTo;
            case 18:
                // Orders map entries by their String keys; a non-String key fails the cast.
                return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
            case 19:
                Long l = (Long) obj2;
                return Long.compare((Long) obj, l);
            default:
                // Natural order, reached by type 12 and by any type above 19.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
