/*
 * Holds one special purpose's parsed fields, plus two vendor lists that are set after
 * construction.
 */
package com.ralsadex.ff.component.oversea.model.data

data class SpecialPurpose(
    val id: Int?,
    val name: String?,
    val description: String?,
    val illustrations: List<String?>?,
    val vendors: List<Int?>?
) {
    /**
     * Null until assigned.
     */
    @Transient
    var tclVendorList: List<Vendor>? = null

    @Transient
    var iabVendorList: List<Vendor>? = null

    /**
     * Leaves out both transient vendor lists.
     */
    override fun toString(): String {
        return "SpecialPurpose(id=$id, name=$name, description=$description, illustrations=$illustrations, vendors=$vendors)"
    }
}
