/*
 * Declares the read and write operations on LiveStream records. There are single-item and list
 * forms of insert, update and delete, and several query families that each come as an unbounded
 * method plus an overload taking limit and offset. It also has a lookup of one item by a String id
 * and an update taking two ints.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;

import java.util.List;

public interface LiveStreamDao {

    void insert(List<LiveStream> list);

    void insert(LiveStream item);

    int update(LiveStream item);

    int update(List<LiveStream> list);

    void delete(LiveStream item);

    void delete(List<LiveStream> list);

    List<LiveStream> queryAll();

    /**
     * The paged overloads here take limit first and offset second, the same parameter order as
     * queryItemsByLimit in the category DAOs.
     */
    List<LiveStream> queryAll(int limit, int offset);

    List<LiveStream> queryDeduplicateItems();

    List<LiveStream> queryDeduplicateItems(int limit, int offset);

    List<LiveStream> queryDeduplicateItemsByBookMark(int bookmark);

    List<LiveStream> queryDeduplicateItemsByBookMark(int bookmark, int limit, int offset);

    List<LiveStream> queryDeduplicateItemsByName(String name);

    List<LiveStream> queryDeduplicateItemsByName(String name, int limit, int offset);

    List<LiveStream> queryItemsByCategoryId(String categoryId);

    List<LiveStream> queryItemsByCategoryId(String categoryId, int limit, int offset);

    List<LiveStream> queryItemsByBookMark(int bookmark);

    List<LiveStream> queryItemsByName(String name);

    List<LiveStream> queryItemsByName(String name, int limit, int offset);

    List<LiveStream> queryItemsByBookMark(int bookmark, int limit, int offset);

    LiveStream queryItem(String id);

    int update(int id, int bookmark);
}
