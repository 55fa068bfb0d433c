/*
 * Pairs a bookmark, either a Bookmark or a BookmarkFromImport, with an integer delete flag, plus
 * an optional type, folder title and date. All of these are set through public fields or setters
 * without checks.
 */
package com.ralsadex.browser.model.data;

public class DeleteBookMark {

    /**
     * Values for the type field. A new instance starts as TYPE_INOF, and neither constructor
     * changes it, so TYPE_DIR must be set with setType.
     */
    public static final int TYPE_INOF = 0;

    public static final int TYPE_DIR = 1;

    int type = TYPE_INOF;
    public Bookmark bookmark;
    public BookmarkFromImport bookmarkFromImport;
    public String dirTitle; // 文件夹名
    public long date;
    public int isDelete;

    /**
     * Each constructor fills only one of the two bookmark fields, so the other stays null until
     * its setter is called. dirTitle and date stay null and zero.
     */
    public DeleteBookMark(Bookmark bean, int delete){
        bookmark = bean;
        isDelete = delete;
    }

    public DeleteBookMark(BookmarkFromImport bean, int delete){
        bookmarkFromImport = bean;
        isDelete = delete;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    public BookmarkFromImport getBookmarkFromImport() {
        return bookmarkFromImport;
    }

    public long getDate() {
        return date;
    }

    public String getDirTitle() {
        return dirTitle;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getType() {
        return type;
    }

    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public void setBookmarkFromImport(BookmarkFromImport bookmarkFromImport) {
        this.bookmarkFromImport = bookmarkFromImport;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDirTitle(String dirTitle) {
        this.dirTitle = dirTitle;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setType(int type) {
        this.type = type;
    }
}
