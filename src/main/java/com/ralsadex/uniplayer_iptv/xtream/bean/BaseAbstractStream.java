package com.ralsadex.uniplayer_iptv.xtream.bean;

/**
 * What the live, VOD and series streams share: the screens tell a stream from a type or a
 * category by this type.
 */
public abstract class BaseAbstractStream {
}
