package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * One radio category of an Xtream panel, as panel_api.php lists it under categories.radio.
 */
public class RadioCategory extends BaseAbstractCategory {
}
