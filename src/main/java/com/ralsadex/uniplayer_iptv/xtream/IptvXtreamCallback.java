/*
 * A single method carries both the value and its code, so callers check the code before trusting
 * the result.
 */
package com.ralsadex.uniplayer_iptv.xtream;

/**
 * Answer of an Xtream call: the result (null on failure) and a result code. 0 is success; the
 * other codes are the ones IptvXtreamApi hands out (1 not found or host unknown, 2 invalid request,
 * 3 empty or refused answer, -1 connection failed or error with a body).
 */
public interface IptvXtreamCallback<T> {

    void onResponse(T result, int resultCode);
}
