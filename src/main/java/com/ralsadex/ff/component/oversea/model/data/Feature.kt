package com.ralsadex.ff.component.oversea.model.data

/**
 * Class that defines the static list of features.
 *
 *
 * @param id Id of Feature
 * @param name Name of Feature
 * @param description Description of Feature
 * @param illustrations Illustrations of Feature
 * @param vendors Vendor ids of Feature
 */
data class Feature (
    val id: Int?,
    val name: String?,
    val description: String?,
    val illustrations: List<String>?,
    val vendors: List<Int>?
) {

    /**
     * Gson skips transient fields, so this list and the one below are never filled from JSON and
     * stay null until assigned.
     */
    @Transient
    var iabVendorList: List<Vendor>? = null

    @Transient
    var tclVendorList: List<Vendor>? = null
}
