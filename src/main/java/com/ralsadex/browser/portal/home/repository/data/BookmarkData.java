/*
 * Groups four separately set lists of saved entries: imported bookmarks, M3uBean entries, page
 * bookmarks and video records. Each getter returns the exact list reference its setter received,
 * so every holder shares and can change the same list. Each field stays null until its setter
 * runs.
 */
package com.ralsadex.browser.portal.home.repository.data;

import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.BookmarkFromImport;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;

import java.util.List;

public class BookmarkData {
    /**
     * No setter checks for null or copies its argument.
     */
    private List<BookmarkFromImport> bookmarkFromImportList;
    private List<M3uBean> iptvList;
    private List<Bookmark> webPages;
    private List<VideoInfoTable> webVideos;

    public List<BookmarkFromImport> getBookmarkFromImportList() {
        return bookmarkFromImportList;
    }

    public List<M3uBean> getIptvList() {
        return iptvList;
    }

    public List<Bookmark> getWebPages() {
        return webPages;
    }

    public List<VideoInfoTable> getWebVideos() {
        return webVideos;
    }

    public void setBookmarkFromImportList(List<BookmarkFromImport> bookmarkFromImportList) {
        this.bookmarkFromImportList = bookmarkFromImportList;
    }

    public void setIptvList(List<M3uBean> iptvList) {
        this.iptvList = iptvList;
    }

    public void setWebPages(List<Bookmark> webPages) {
        this.webPages = webPages;
    }

    public void setWebVideos(List<VideoInfoTable> webVideos) {
        this.webVideos = webVideos;
    }
}
