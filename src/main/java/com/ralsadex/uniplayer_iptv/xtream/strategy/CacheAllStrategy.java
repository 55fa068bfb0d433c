/*
 * Declares an empty strategy class with no fields or methods.
 */
package com.ralsadex.uniplayer_iptv.xtream.strategy;

public class CacheAllStrategy {

}
