/*
 * Declares storage operations for LoginInfo records. These are insert, update and delete of items,
 * lookups and deletes keyed by an int id, by name, or by name and password, and three update
 * methods that each take a name and an int size.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

import java.util.List;

public interface LoginInfoDao {

    void insert(LoginInfo item);

    int update(LoginInfo item);

    void delete(LoginInfo item);

    void delete(List<LoginInfo> items);

    List<LoginInfo> queryAll();

    LoginInfo queryItem(int id);

    LoginInfo queryItem(String name);

    LoginInfo queryItem(String name, String password);

    void delete(int id);

    void delete(String name, String password);

    void delete(String name);

    int updateSeriesStreamSize(String name, int series_stream_size);

    int updateVodStreamSize(String name, int vod_stream_size);

    int updateLiveStreamSize(String name, int live_stream_size);
}
