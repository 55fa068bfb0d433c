/*
 * Declares the storage operations for VodStream records: single and bulk insert, delete and
 * update, lookup by a string stream id, and list reads. The list reads can be filtered by bookmark
 * or category or deduplicated, and each one has an overload that pages its results with limit and
 * offset.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

import java.util.List;

public interface VodStreamDao {
    void insert(VodStream vodStream);
    void delete(VodStream vodStream);
    int update(VodStream vodStream);

    VodStream queryItem(String streamId);

    List<VodStream> queryAll();

    List<VodStream> queryAll(int limit, int offset);

    List<VodStream> queryItemsByBookMark(int bookMark);

    List<VodStream> queryItemsByBookMark(int bookMark, int limit, int offset);

    List<VodStream> queryDeduplicateItemsByBookMark(int bookMark);

    List<VodStream> queryDeduplicateItemsByBookMark(int bookMark, int limit, int offset);

    List<VodStream> queryItemsByCategoryId(String categoryId);

    List<VodStream> queryItemsByCategoryId(String categoryId, int limit, int offset);

    void delete(List<VodStream> series);
    void insert(List<VodStream> all);
    int update(List<VodStream> all);

    /**
     * Unlike the entity-based updates, this takes a numeric stream id and a bookmark value
     * directly and returns an int, while queryItem takes the stream id as a String.
     */
    int update(int streamId, int bookMark);

    List<VodStream> queryDeduplicateItems();

    List<VodStream> queryDeduplicateItems(int limit, int offset);
}
