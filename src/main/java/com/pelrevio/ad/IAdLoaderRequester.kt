package com.pelrevio.ad

import com.pelrevio.ad.model.Ad
import com.pelrevio.ad.model.MediaFiles

/**
 * Ad loading steps: build the request, fetch and parse the VAST XML, then fetch the sprite images.
 */
interface IAdLoaderRequester {

    // assemble ad params and url
    fun assembleAdParams(adList: MutableList<Ad>?, requester: HttpRequester)
    // uri request for advertising
    fun requestVastUrl(url: String, spotsTitle: String, source: String)
    // parse advertising data
     fun parseVastXml(vast: String?)
    // request sprite image
    fun requestSpriteImg(mediaFiles: MediaFiles)
}
