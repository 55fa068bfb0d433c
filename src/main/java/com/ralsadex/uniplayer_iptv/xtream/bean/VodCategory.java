package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * One VOD category of an Xtream panel (player_api.php get_vod_categories); a row of the
 * per-login database.
 */
public class VodCategory extends BaseAbstractCategory {
}
