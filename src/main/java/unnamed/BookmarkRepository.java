/*
 * A thin query layer over LitePal. Each method runs one where clause scoped to a user or to a
 * share code and returns LitePal's result as it is. The delete methods return the number of rows
 * removed, so 0 means nothing matched.
 */
package unnamed;

import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.BookmarkFromImport;

import java.util.List;

import org.litepal.LitePal;

/**
 * The user's web bookmarks (Bookmark rows, stored through LitePal), as the app singleton hands
 * them out (ServiceLocator2.getBookmarkRepository): the browser page adds and removes them, the
 * bookmark screen's web tab lists and deletes them.
 */
public class BookmarkRepository {

    /** The user's bookmarks, newest first. */
    public List<Bookmark> queryBookmarks(String userId) {
        return LitePal.where("userId = ?", userId).order("date desc").find(Bookmark.class);
    }

    public Bookmark findBookmark(String userId, String url) {
        // findFirst gives null when the user has no bookmark with this URL.
        return LitePal.where("userId = ? and url = ?", userId, url).findFirst(Bookmark.class);
    }

    public int deleteBookmark(String userId, String url) {
        return LitePal.deleteAll(Bookmark.class, "userId = ? and url = ?", userId, url);
    }

    public int deleteAllBookmarks(String userId) {
        return LitePal.deleteAll(Bookmark.class, "userId = ?", userId);
    }

    /** Replaces the user's imported bookmarks with the given list (a share-code import). */
    public void deleteAllAndInsert(String userId, List<BookmarkFromImport> list) {
        // Deletes by user only, so the rows of every share code this user imported are removed
        // before the new list is saved as a whole.
        LitePal.deleteAll(BookmarkFromImport.class, "userId = ?", userId);
        LitePal.saveAll(list);
    }

    /**
     * The entries of one page (folder) of the bookmarks imported under a share code: those whose
     * parent is that page.
     */
    public List<BookmarkFromImport> queryFolder(String bookMarkCode, String currPageId) {
        // The ? placeholders bind the arguments in order, so a code or page id that contains
        // quotes is matched literally.
        return LitePal.where("bookMarkCode = ? and parentId = ?", bookMarkCode, currPageId)
                .find(BookmarkFromImport.class);
    }
}
