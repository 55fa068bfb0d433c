package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * What the live, VOD, series and radio categories share: the screens tell a category from a type
 * or a stream by this type.
 */
public abstract class BaseAbstractCategory {
}
