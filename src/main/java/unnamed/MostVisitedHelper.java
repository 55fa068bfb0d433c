/*
 * Builds most-visited entries from browse history in stages that each append MostVisitedItem
 * objects to a shared result list. splitMostVisited groups items by exact URL, records one entry
 * per URL seen at least 8 times with its newest visit, and returns the history without those URLs.
 * handlePartA looks at groups of at least 8 and records a group when 8 or more of its last path
 * segments share a truncated prefix, then drops map entries keyed by that entry's URL up to its
 * last slash. handlePartB records each group of at least 10 plus a bare-domain entry unless the
 * result already holds that URL.
 */
package unnamed;

import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class MostVisitedHelper {
    public static final Set<String> blockedDomains = SetsKt.setOf(new String[]{"freestreamingwebsites.xyz", "freestreamingwebsites.tv"});
    public static final Set<String> redirectKeywords = SetsKt.setOf("redirect");
    public static String getLastPathSegment(String url) {
        String noQuery = StringsKt.substringBefore(url, '?', url);
        String decoded = StringsKt.substringBefore(noQuery, '#', noQuery);
        int idx = StringsKt.lastIndexOf(decoded, '/', StringsKt.getLastIndex(decoded), false);
        if (idx != -1 && idx < decoded.length() - 1) {
            decoded = decoded.substring(idx + 1);
            return decoded;
        } else {
            return "";
        }
    }
    public static ArrayList<BrowseHistory> splitMostVisited(ArrayList<BrowseHistory> sortedHistoryItems, ArrayList<MostVisitedItem> result) {
        // The linked map keeps first-seen order, so entries are added to result in the order each
        // URL first appears.
        Map<String, List<BrowseHistory>> countMap = new LinkedHashMap<>();
        for (BrowseHistory element : sortedHistoryItems) {
            String key = element.getUrl();
            List<BrowseHistory> currentList = countMap.get(key);
            if (currentList == null) {
                currentList = new ArrayList<>();
                countMap.put(key, currentList);
            }
            currentList.add(element);
        }
        Set<String> mostCountKeys = new LinkedHashSet<>();
        for (Map.Entry<String, List<BrowseHistory>> entry : countMap.entrySet()) {
            String key = entry.getKey();
            List<BrowseHistory> items = entry.getValue();
            // Needs 8 or more visits to the same exact URL.
            if (items.size() >= 8) {
                // First entry with the latest date
                Iterator<BrowseHistory> iterator = items.iterator();
                BrowseHistory mostRecent = null;
                if (iterator.hasNext()) {
                    mostRecent = iterator.next();
                    long latestDate = mostRecent.getDate();
                    while (iterator.hasNext()) {
                        BrowseHistory candidate = iterator.next();
                        long date = candidate.getDate();
                        // A strict comparison keeps the earlier item when dates tie.
                        if (latestDate < date) {
                            mostRecent = candidate;
                            latestDate = date;
                        }
                    }
                }
                if (mostRecent != null) {
                    String url = mostRecent.getUrl();
                    // The count is recomputed over the whole input; since the group holds every
                    // item with this URL, it equals the group size, and the ++c < 0 test guards
                    // against int overflow.
                    int c = 0;
                    for (BrowseHistory ele : sortedHistoryItems) {
                        if (Intrinsics.areEqual(ele.getUrl(), url) && ++c < 0) {
                            CollectionHelpers.checkCountOverflow();
                            throw null;
                        }
                    }
                    long tmsStamp = mostRecent.getDate();
                    // A null title or URL on the chosen item raises NullPointerException.
                    result.add(new MostVisitedItem(Objects.requireNonNull(mostRecent.getTitle()), Objects.requireNonNull(mostRecent.getUrl()), c, tmsStamp, 2));
                }
                mostCountKeys.add(key);
            }
        }
        Logger2.log("MostVisitedWorker", 3, "getMostCountItem" + mostCountKeys);
        // Filtering keeps the input order and drops every visit whose URL was recorded.
        ArrayList<BrowseHistory> listWithoutMostCount = new ArrayList<>();
        for (BrowseHistory element : sortedHistoryItems) {
            if (!mostCountKeys.contains(element.getUrl())) {
                listWithoutMostCount.add(element);
            }
        }
        return listWithoutMostCount;
    }
    public static LinkedHashMap<String, List<BrowseHistory>> handlePartA(LinkedHashMap<String, List<BrowseHistory>> historyItemsMap, ArrayList<MostVisitedItem> result) {
        LinkedHashMap<String, List<BrowseHistory>> linkFragmentedMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<BrowseHistory>> element : historyItemsMap.entrySet()) {
            // Only groups with at least 8 items are checked for a shared path.
            if (element.getValue().size() >= 8) {
                linkFragmentedMap.put(element.getKey(), element.getValue());
            }
        }
        ArrayList<MostVisitedItem> pathMostVisitedItems = new ArrayList<>();
        for (Map.Entry<String, List<BrowseHistory>> element : linkFragmentedMap.entrySet()) {
            List<BrowseHistory> historyItems = element.getValue();
            ArrayList<Integer> lengthList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(historyItems, 10));
            for (BrowseHistory item : historyItems) {
                String link = item.getUrl();
                lengthList.add(getLastPathSegment(link).length());
            }
            double sum = 0.0;
            int n = 0;
            for (Integer length : lengthList) {
                sum += length.intValue();
                if (++n < 0) {
                    CollectionHelpers.checkCountOverflow();
                    throw null;
                }
            }
            // 70% of the truncated average last path segment length
            int averageLength = (int) ((int) (n == 0 ? Double.NaN : sum / n) * 0.7F);
            LinkedHashMap<String, Object> pathCountMap = new LinkedHashMap<>();
            for (BrowseHistory history : historyItems) {
                // Segments shorter than averageLength are kept whole by take, so they group only
                // with identical short segments.
                String key = StringsKt.take(getLastPathSegment(history.getUrl()), averageLength);
                Object count = pathCountMap.get(key);
                // SerialIntValue serves as a mutable counter box, created the first time a prefix
                // is seen.
                if (count == null && !pathCountMap.containsKey(key)) {
                    count = new SerialIntValue();
                }
                SerialIntValue counter = (SerialIntValue) count;
                counter.value++;
                pathCountMap.put(key, counter);
            }
            for (Map.Entry<String, Object> entry : pathCountMap.entrySet()) {
                // The boxes are swapped for plain int values so the next loop can read them as
                // Number.
                entry.setValue(((SerialIntValue) entry.getValue()).value);
            }
            Map.Entry<String, Object> max = null;
            // The first prefix reaching 8, in insertion order, is taken; none reaching 8 means the
            // group is skipped.
            for (Map.Entry<String, Object> entry : pathCountMap.entrySet()) {
                if (((Number) entry.getValue()).intValue() >= 8) {
                    max = entry;
                    break;
                }
            }
            String downKey = max != null ? max.getKey() : null;
            if (downKey != null) {
                BrowseHistory mostRecent = (BrowseHistory) CollectionsKt.firstOrNull(historyItems);
                if (mostRecent != null) {
                    // The group's first item is recorded, with the size of the whole group as the
                    // count rather than the matching-prefix count.
                    MostVisitedItem mostVisitedItem = new MostVisitedItem(Objects.requireNonNull(mostRecent.getTitle()), Objects.requireNonNull(mostRecent.getUrl()), historyItems.size(), mostRecent.getDate(), 2);
                    result.add(mostVisitedItem);
                    pathMostVisitedItems.add(mostVisitedItem);
                    Logger2.log("MostVisitedWorker", 3, "handlePartA add:" + mostVisitedItem);
                }
            }
        }

        ArrayList<String> urlPrefixes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pathMostVisitedItems, 10));
        for (MostVisitedItem it : pathMostVisitedItems) {
            String url = it.getUrl();
            int idx = StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false);
            if (idx != -1) {
                url = url.substring(0, idx + 1);
            }
            urlPrefixes.add(url);
        }
        Set prefixSet = CollectionsKt.toSet(urlPrefixes);

        LinkedHashMap<String, List<BrowseHistory>> remainingMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<BrowseHistory>> entry : historyItemsMap.entrySet()) {
            // Entries are dropped only when their key equals a prefix exactly, whatever their
            // size; a new map is returned and the input is left unchanged.
            if (!prefixSet.contains(entry.getKey())) {
                remainingMap.put(entry.getKey(), entry.getValue());
            }
        }
        return remainingMap;
    }
    public static void handlePartB(LinkedHashMap<String, List<BrowseHistory>> historyGroup, ArrayList<MostVisitedItem> result) {
        groups:
        for (List<BrowseHistory> histories : historyGroup.values()) {
            // Needs at least 10 items in the group, so firstOrNull never returns null here.
            if (histories.size() >= 10) {
                BrowseHistory mostRecent = (BrowseHistory) CollectionsKt.firstOrNull(histories);
                MostVisitedItem mostVisitedItem = new MostVisitedItem(Objects.requireNonNull(mostRecent.getTitle()), Objects.requireNonNull(mostRecent.getUrl()), histories.size(), mostRecent.getDate(), 2);
                result.add(mostVisitedItem);
                Logger2.log("MostVisitedWorker", 3, "handlePartB add:" + mostVisitedItem);
                String host = UrlUtils.getDomain(mostRecent.getUrl());
                // The domain entry uses the host as both title and URL, with count 1 and a date
                // one less than the page entry's.
                MostVisitedItem mostVisitedDomainItem = new MostVisitedItem(Objects.requireNonNull(host), host, 1, mostRecent.getDate() - 1L, 2);
                // The scan includes the page entry just added, so a host equal to that URL or to
                // any earlier entry's URL skips the domain entry and moves on to the next group.
                for (MostVisitedItem existing : result) {
                    if (Intrinsics.areEqual(existing.getUrl(), mostVisitedDomainItem.getUrl())) {
                        continue groups;
                    }
                }
                result.add(mostVisitedDomainItem);
            }
        }
    }
}
