/*
 * Pairs each image-ad failure case with a code string and a reason text, both exposed as read-only
 * properties.
 */
package com.ralsadex.ff.component.imagecore.errorcode

enum class AdErrorCode(code: String, reason: String) {

    CONFIG_CLOSED("IMAGE_AD_001", "vastTagConfig is close"),
    SINGLE_DATA_EMPTY("IMAGE_AD_002", "image ad data is empty"),
    MULTIPLE_DATA_EMPTY("IMAGE_AD_003", "image ad data is empty");

    val code: String

    val reason: String

    init {
        this.code = code
        this.reason = reason
    }
}
