package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * One live category of an Xtream panel (player_api.php get_live_categories); a row of the
 * per-login database.
 */
public class LiveCategory extends BaseAbstractCategory {
}
