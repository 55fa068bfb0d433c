/*
 * Declares the same operation set for VodCategory records as SeriesCategoryDao does for its type:
 * single and list insert, update and delete, queryAll, a lookup by categoryId, and limit and
 * offset paging.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;

import java.util.List;

public interface VodCategoryDao {

    void insert(List<VodCategory> list);

    void insert(VodCategory item);

    int update(VodCategory item);

    int update(List<VodCategory> list);

    void delete(VodCategory item);

    void delete(List<VodCategory> list);

    List<VodCategory> queryAll();

    VodCategory queryItem(String categoryId);

    List<VodCategory> queryItemsByLimit(int limit, int offset);
}
