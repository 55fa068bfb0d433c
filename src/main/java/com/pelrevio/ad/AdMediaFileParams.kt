/*
 * Plain mutable holder; every field starts at 0 until the builder sets it.
 */
package com.pelrevio.ad

/**
 * The floating ad window's size, offsets and gravity, set through PelreVioAdView.Builder and
 * applied when the dialog shows.
 */
class AdMediaFileParams {
    var width: Int = 0
    var height: Int = 0
    var showX: Int = 0
    var showY: Int = 0
    var gravity: Int = 0
}
