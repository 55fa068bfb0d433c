package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * Answer of player_api.php get_simple_data_table (a channel's programme table). Nothing reads its
 * entries yet.
 */
public class LiveStreamsEpg {
}
