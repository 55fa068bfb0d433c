package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * Answer of xmltv.php (the panel's whole programme guide). Nothing reads its entries yet.
 */
public class XmlTV {
}
