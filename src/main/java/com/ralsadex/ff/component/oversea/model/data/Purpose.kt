/*
 * Models one consent purpose as nullable fields, plus two vendor lists that stay out of
 * serialization.
 */
package com.ralsadex.ff.component.oversea.model.data

data class Purpose(
    val id: Int?,
    val name: String?,
    val description: String?,
    val descriptionLegal: String?,
    val illustrations: List<String>?,
    val consentable: Boolean?,
    val rightToObject: Boolean?,
    val purposeConsent: Boolean?,
    val purposeLITansparency: Boolean?,
    val vendors: List<Int>?, //供应商ID
    val tclpurpose: Boolean? //是否为自有的数据收集目的
) {
    /**
     * The transient backing field means Gson skips this list by default, so it stays null until
     * code assigns it.
     */
    @Transient
    var iabVendorList: List<Vendor>? = null

    @Transient
    var tclVendorList: List<Vendor>? = null
}
