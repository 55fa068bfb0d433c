package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * One series category of an Xtream panel (player_api.php get_series_categories); a row of the
 * per-login database.
 */
public class SeriesCategory extends BaseAbstractCategory {
}
