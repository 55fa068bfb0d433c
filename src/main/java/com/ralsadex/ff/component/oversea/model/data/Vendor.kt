/*
 * Holds one vendor entry as nullable Int ID lists and settings, plus mutable body properties for
 * resolved objects; only constructor values enter the generated equals, hashCode, copy and
 * toString.
 */
package com.ralsadex.ff.component.oversea.model.data

/**
 * Every constructor value except urls may be null, so readers must null-check.
 */
data class Vendor(
    val id: Int?,
    val name: String?,
    val purposes: List<Int>?,
    val specialPurposes: List<Int>?,
    val features: List<Int>?,
    val specialFeatures: List<Int>?,
    val legIntPurposes: List<Int>?,
    val cookieMaxAgeSeconds: Long?,
    val usesCookies: Boolean?,
    val cookieRefresh: Boolean?,
    val usesNonCookieAccess: Boolean?,
    val dataRetention: DataRetention?,
    val dataDeclaration: List<Int>?,
    val deviceStorageDisclosureUrl: String?,
    val urls: List<Urls>,
    val isTCLVendor: Boolean?,
) {

    // Resolved lookups set after loading; not serialized and not part of equals/hashCode.
    @Transient
    var purposeList: List<Purpose>? = null

    @Transient
    var specialPurposeList: List<SpecialPurpose>? = null

    @Transient
    var featureList: List<Feature>? = null

    @Transient
    var specialFeatureList: List<SpecialFeature>? = null

    @Transient
    var dataCategoryList: List<DataCategory>? = null

    /**
     * Int-keyed map that starts null until assigned.
     */
    @Transient
    var allSpecialPurposesMap: Map<Int, SpecialPurpose>? = null

    @Transient
    var allPurposesMap: Map<Int, Purpose>? = null

    /**
     * Uses the Purpose type, like purposeList, alongside the legIntPurposes IDs.
     */
    @Transient
    var legIntPurposeList: List<Purpose>? = null
}
