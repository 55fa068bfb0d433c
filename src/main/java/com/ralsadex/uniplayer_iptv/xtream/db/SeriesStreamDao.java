/*
 * Declares the operations on SeriesStream records. These are single and list insert, update and
 * delete, and full, deduplicated, per-category and per-bookmark queries, each with an overload
 * taking limit then offset for paging. It also has a lookup by a String series id and an update
 * that takes two ints.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;

import java.util.List;

public interface SeriesStreamDao {
    void insert(List<SeriesStream> list);

    void insert(SeriesStream item);

    int update(SeriesStream item);

    int update(List<SeriesStream> list);

    void delete(SeriesStream item);

    void delete(List<SeriesStream> list);

    List<SeriesStream> queryAll();

    List<SeriesStream> queryAll(int limit, int offset);

    List<SeriesStream> queryDeduplicateItems();

    List<SeriesStream> queryDeduplicateItems(int limit, int offset);

    List<SeriesStream> queryItemsByCategoryId(String categoryId);

    List<SeriesStream> queryItemsByCategoryId(String categoryId, int limit, int offset);

    SeriesStream queryItem(String seriesId);

    int update(int num, int bookmark);

    List<SeriesStream> queryItemsByBookMark(int bookmark);

    List<SeriesStream> queryDeduplicateItemsByBookMark(int bookmark);

    List<SeriesStream> queryItemsByBookMark(int bookmark, int limit, int offset);

    List<SeriesStream> queryDeduplicateItemsByBookMark(int bookmark, int limit, int offset);
}
