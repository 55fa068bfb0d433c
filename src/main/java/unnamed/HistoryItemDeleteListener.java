/*
 * Callback through which a web history row passes its entry up when delete is clicked.
 */
package unnamed;

import com.ralsadex.browser.model.data.BrowseHistory;

/**
 * Told when the delete button of a web page history row is clicked (WebPageHistoryFragment).
 */
public interface HistoryItemDeleteListener {
    void deleteItem(BrowseHistory data);
}
