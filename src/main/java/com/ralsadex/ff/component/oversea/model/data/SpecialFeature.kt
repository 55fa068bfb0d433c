/*
 * Models one special feature and its vendor IDs, with two vendor lists that are transient and
 * start null.
 */
package com.ralsadex.ff.component.oversea.model.data

data class SpecialFeature(
    val id: Int?,
    val name: String?,
    val description: String?,
    val illustrations: List<String>?,
    val vendors: List<Int>?, //供应商ID
    val featureConsent: Boolean?
) {
    @Transient
    var iabVendorList: List<Vendor>? = null

    @Transient
    var tclVendorList: List<Vendor>? = null
}
