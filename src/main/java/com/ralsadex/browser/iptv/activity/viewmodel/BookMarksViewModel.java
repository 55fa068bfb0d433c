/*
 * Loads and deletes a user's web and IPTV bookmarks for the bookmarks screen. getWebBookMarks
 * reads the current user ID on the calling thread and passes the web list to queryWebBookMarks
 * through setValue. getIptvBookMarks hands this view model to a task instead. The delete methods
 * first remove the stored entries, then drop the matching item from two pairs of lists that must
 * stay index-aligned. The web delete methods use userID, and only getWebBookMarks sets it, so it
 * must run first.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;

import c.h.a.m.v.m;
import c.h.b.a.d_2;

import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.DeleteBookMark;
import com.ralsadex.browser.model.data.DeleteIptv;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.common.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class BookMarksViewModel extends BaseViewModel {
    /**
     * The item delete methods remove the same index from both lists of a pair, so entry i of one
     * list must match entry i of the other; if the second list is shorter, the removal throws and
     * the catch only prints it.
     */
    public final List<DeleteBookMark> bookMarksWebDeleted = new ArrayList<>();
    public final List<DeleteBookMark> bookMarksWeb = new ArrayList<>();

    public final List<DeleteIptv> bookMarksIptvDeleted = new ArrayList<>();
    public final List<DeleteIptv> bookMarksIptv = new ArrayList<>();

    /**
     * Null until getWebBookMarks runs; the web delete methods pass it on unchanged.
     */
    private String userID;

    public d_2<List<Bookmark>> queryWebBookMarks = new d_2<>();
    public d_2<List<M3uBean>>  queryIptvBookMarks = new d_2<>();

    public BookMarksViewModel(Application application) {
        super(application);
    }

    /**
     * Delete the bookmarks iptv.
     */
    public void deleteAllIptvBookMarks() {
        m manager = m.b();
        c.h.a.h.a.b0.c_2 task = c.h.a.h.a.b0.c_2.a;
        try {
            // If the task cannot be handed over, the exception is printed and the method returns
            // without deleting anything.
            manager.b.execute(new c.h.a.m.v.a(task));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete bookmarks web.
     */
    public void deleteAllWebBookMarks() {

        // The runnable reads userID when it runs, not when it is queued, so a getWebBookMarks call
        // in between changes which user ID is passed.
        c.h.a.n.a.b().a(new Runnable() {
            @Override
            public void run() {
                c.h.a.j.a.d().a().a(userID);
            }
        });
    }

    /**
     * Delete given item in bookmarks.
     * @param id id of the item to delete
     */
    public void deleteIptvItem(long id) {
        try {
            // The stored entry is removed first, so if this call throws, both lists stay
            // unchanged; the loop removes only the first entry with this id.
            m.b().a(id);
            for (int i = 0; i < bookMarksIptv.size(); i++) {
                if (bookMarksIptv.get(i).getM3uBean().getId() == id) {
                    bookMarksIptv.remove(i);
                    bookMarksIptvDeleted.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delete given item in bookmarks.
     * @param url url of the item to delete
     */
    public void deleteWebItem(String url) {
        try {
            c.h.a.j.a.d().a().b(userID, url);
            for (int i = 0; i < bookMarksWeb.size(); i++) {
                    // Compares with equals on the stored URL, so a bookmark whose URL is null
                    // throws here, and the catch prints it.
                    if (bookMarksWeb.get(i).getBookmark().getUrl().equals(url)) {
                    bookMarksWeb.remove(i);
                    bookMarksWebDeleted.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getIptvBookMarks() {
        c.h.a.n.a.b().a(new c.h.a.h.a.b0.d_2(this));
    }

    public void getWebBookMarks() {
        // Sets userID, which both web delete methods depend on.
        userID = c.h.a.j.a.d().h().c();
        List<Bookmark> list = c.h.a.j.a.d().a().c(userID);
        queryWebBookMarks.setValue(list);
    }

}
