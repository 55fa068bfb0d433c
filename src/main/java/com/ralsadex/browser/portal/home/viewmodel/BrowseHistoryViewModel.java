/*
 * Keeps the browse-history state for one screen: a live-data holder for the full history and a
 * user id that the constructor fixes to "unknown". Two methods hand block objects to a launcher
 * together with this view model's scope and the IO dispatcher, so their work is tied to the view
 * model's lifetime and runs off the calling thread. deleteItem instead runs its LitePal delete
 * directly on the caller's thread, filtered by the same user id. groupTimestampsByDay is a pure
 * helper that turns a flat list of entries into per-day buckets.
 */
package com.ralsadex.browser.portal.home.viewmodel;

import androidx.lifecycle.ViewModelKt;
import android.app.Application;

import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.common.mvvm.BaseViewModel;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import unnamed.AppHolder;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLaunchers;
import unnamed.DeleteAllHistoryBlock;
import unnamed.GetAllHistoryBlock;
import unnamed.HistoryLiveData;

public final class BrowseHistoryViewModel extends BaseViewModel {
    public final HistoryLiveData mAllHistoryLiveData = new HistoryLiveData();
    public String userID;

    public BrowseHistoryViewModel(Application application) {
        super(application);
        AppHolder.get().getPreferences();
        // deleteItem filters on this value, so rows saved under any other user id are never
        // removed through this view model.
        this.userID = "unknown";
    }

    // Groups the entries by their calendar day in the default time zone, keeping insertion order.
    public final Map<LocalDate, List<BrowseHistory>> groupTimestampsByDay(List<? extends BrowseHistory> timestamps) {
        // Days come out in the order their first entry appears, so a list sorted newest-first
        // yields the newest day first; an empty list returns an empty map.
        Map map = new LinkedHashMap<>();
        for (BrowseHistory history : timestamps) {
            // The day is resolved per entry in the system default time zone, with no shared
            // formatter between calls or threads.
            LocalDate day = Instant.ofEpochMilli(history.getDate()).atZone(ZoneId.systemDefault()).toLocalDate();
            // A day's list is created on its first entry and reused afterwards; two entries at
            // 23:30 and 00:10 local time fall under two keys though they are forty minutes apart.
            Object group = map.get(day);
            if (group == null) {
                group = new ArrayList<>();
                map.put(day, group);
            }
            ((List) group).add(history);
        }
        return map;
    }

    public final void deleteAll() {
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.IO, new DeleteAllHistoryBlock(this, null, 0), 2);
    }

    public final void deleteItem(String url, String title, long date) {
        // All four columns must match, with the date compared as its decimal string; every
        // matching row is removed, and no match is not an error. Any exception is printed and
        // swallowed, so the caller gets no sign of failure.
        try {
            AppHolder.get().getHistoryDatabase();
            String queryArgs = "userid = ? and url = ? and title = ? and date = ?";
            LitePal.deleteAll(BrowseHistory.class, queryArgs, userID, url, title, String.valueOf(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void getAllHistoryByUserId() {
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.IO, new GetAllHistoryBlock(this, null, 4), 2);
    }
}
