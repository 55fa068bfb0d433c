/*
 * Declares operations on stored live categories: single and list insert, delete and update, paged
 * and full reads, and lookup of one category by its id.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;

import java.util.List;

public interface LiveCategoryDao {

    void insert(LiveCategory liveCategory);

    void insert(List<LiveCategory> liveCategories);

    void delete(LiveCategory liveCategory);

    void delete(List<LiveCategory> liveCategories);

    int update(LiveCategory liveCategory);

    int update(List<LiveCategory> liveCategories);

    /**
     * limit comes before offset, so page two of size 20 is queryItemsByLimit(20, 20).
     */
    List<LiveCategory> queryItemsByLimit(int limit, int offset);

    List<LiveCategory> queryAll();

    LiveCategory queryItem(String liveCategoryId);
}
