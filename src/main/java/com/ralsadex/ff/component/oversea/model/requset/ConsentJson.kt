/*
 * Carries TCF consent-string fields, with purposes, vendors and feature opt-ins as lists of ids.
 * Every field is nullable, and the trailing vendor and publisher or custom purpose fields default
 * to null, so callers may omit them.
 */
package com.ralsadex.ff.component.oversea.model.requset

/**
 * Being a data class, equal field values make instances equal, and copy() changes single fields.
 */
data class ConsentJson(
    val version: Int?,
    val cmpId: Int?,
    val cmpVersion: Int?,
    val consentScreen: Int?,
    val tcfPolicyVersion: Int?,
    val consentLanguage: String?,
    val vendorListVersion: Int?,
    val purposesConsent: List<Int>?,
    val vendorsConsent: List<Int>?,
    val isServiceSpecific: Boolean?,
    val useNonStandardStacks: Boolean?,
    val specialFeatureOptIns: List<Int>?,
    val purposesLITransparency: List<Int>?,
    val purposeOneTreatment: Boolean?,
    val publisherCC: String?,
    val vendorLegitimateInterest: List<Int>?,

    val disclosedVendors: List<Int>? = null,
    val allowedVendors: List<Int>? = null,

    val pubPurposesConsent: List<Int>? = null,
    val numberOfCustomPurposes: Int? = null,
    val customPurposesConsent: List<Int>? = null,
    val customPurposesLITransparency: List<Int>? = null,
    val pubPurposesLITransparency: List<Int>? = null
)
