/*
 * Declares what SeriesCategoryDao_Impl carries out for SeriesCategory records: insert, update and
 * delete for one item or a list, a full query, a lookup by categoryId, and paging by limit and
 * offset.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;

import java.util.List;

public interface SeriesCategoryDao {
    void insert(List<SeriesCategory> list);

    void insert(SeriesCategory item);

    int update(SeriesCategory item);

    int update(List<SeriesCategory> list);

    void delete(SeriesCategory item);

    void delete(List<SeriesCategory> list);

    List<SeriesCategory> queryAll();

    SeriesCategory queryItem(String categoryId);

    List<SeriesCategory> queryItemsByLimit(int limit, int offset);
}
