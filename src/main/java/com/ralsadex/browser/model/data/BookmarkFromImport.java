/*
 * Imported bookmark stored through LitePal, since extending LitePalSupport lets instances be saved
 * and queried as rows. Each record keeps a user id, a page id, a title, a URL, a date, a parent id
 * and a bookmark code. getTitle/getName and setTitle/setName all reach the single title field.
 */
package com.ralsadex.browser.model.data;

import org.litepal.crud.LitePalSupport;

public class BookmarkFromImport extends LitePalSupport {
    /**
     * The no-argument form starts url and parentId as empty strings, while the other references
     * stay null and the numbers stay 0.
     */
    public BookmarkFromImport() {
        url = "";
        parentId = "";
    }

    /**
     * The name argument is stored as title. id is not set here, so it stays 0 until setId is
     * called.
     */
    public BookmarkFromImport(String userId, String currPageId, String name, String url, long date, String parentId, String bookmarkCode) {
        this.userId = userId;
        this.currPageId = currPageId;
        this.title = name;
        this.url = url;
        this.date = date;
        this.parentId = parentId;
        this.bookMarkCode = bookmarkCode;
    }

    /**
     * The fields are protected, so subclasses can read them directly instead of through the
     * accessors.
     */
    protected int id;
    protected String userId;
    protected String currPageId;
    protected String title;
    protected String url;
    protected long date;
    protected String parentId;
    protected String bookMarkCode;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUrl() {
        return url;
    }

    public String getParentId() {
        return parentId;
    }

    public long getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getCurrPageId() {
        return currPageId;
    }

    public String getBookMarkCode() {
        return bookMarkCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCurrPageId(String currPageId) {
        this.currPageId = currPageId;
    }

    public void setBookMarkCode(String bookMarkCode) {
        this.bookMarkCode = bookMarkCode;
    }

    /**
     * Prints every field and quotes the six strings. An object from the no-argument form therefore
     * shows url='' and parentId='', while its other strings show 'null'.
     */
    @Override
    public String toString() {
        return "BookmarkFromImport{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", currPageId='" + currPageId + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", date=" + date +
                ", parentId='" + parentId + '\'' +
                ", bookMarkCode='" + bookMarkCode + '\'' +
                '}';
    }
}
