/*
 * Holds one user consent record mapped to and from JSON through Gson, with a field for each key of
 * a CMP consent object: version numbers, language and country codes, flags, and integer lists for
 * purposes, vendors and custom purposes. Every field is nullable, so a key absent from the JSON
 * leaves its property null and any reader must check before use.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

data class Consent (
    // 版本号，整数类型。
    @SerializedName("version")
    val version: Int?,
    // cmp注册唯一标识符，整数类型。
    @SerializedName("cmpId")
    val cmpId: Int?,
    // 向cmp注册的版本号，整数类型。
    @SerializedName("cmpVersion")
    val cmpVersion: Int?,
    // 由cmp标识的欢迎UI，由用户访问和填写时显示。
    @SerializedName("consentScreen")
    val consentScreen: Int?,
    // 整数类型，该列表记录了同意CMP时用户显示的cookie政策的版本号。
    @SerializedName("tcfPolicyVersion")
    val tcfPolicyVersion: Int?,
    // 记录同意CMP服务时使用的两个字母ISO639-1代码。
    @SerializedName("consentLanguage")
    val consentLanguage: String?,
    // 整数类型，表示在CMP显示时，同意/反对中包含的供应商列表的版本号。
    @SerializedName("vendorListVersion")
    val vendorListVersion: Int?,
    // 该列表代表在GVL中声明的每个目的的明确同意，以整数表示。该列表表示允许哪些目的。
    @SerializedName("purposesConsent")
    val purposesConsent: List<Int>?,
    // 该列表代表在vendorlist.json中注册为明确同意的每个vendor的明确同意，通过vendor掩码，以整数表示。
    @SerializedName("vendorsConsent")
    val vendorsConsent: List<Int>?,
    // Boolean类型。
    @SerializedName("isServiceSpecific")
    val isServiceSpecific: Boolean?,
    // Boolean类型，记录发布方是否指定了该变量进行处理。
    @SerializedName("useNonStandardStacks")
    val useNonStandardStacks: Boolean?,
    // 该列表代表GVL中每一项特别功能的选择，以整数表示。
    @SerializedName("specialFeatureOptIns")
    val specialFeatureOptIns: List<Int>?,
    // 该列表代表在GVL中声明的每个目的的合法利益的透明度，以整数表示。
    @SerializedName("purposesLITransparency")
    val purposesLITransparency: List<Int>?,
    // Boolean类型，记录第1阶段中是否有任何特殊情况。
    @SerializedName("purposeOneTreatment")
    val purposeOneTreatment: Boolean?,
    // 字符串类型，由两个字符组成的代码，用于识别会员正在为哪个具体国家服务。
    @SerializedName("publisherCC")
    val publisherCC: String?,
    // 整数字段列表，代表在vendorlist.json中注册为具有合法利益要求的每个供应商，以供应商掩码表示。
    @SerializedName("vendorLegitimateInterest")
    val vendorLegitimateInterest: List<Int>?,
    // 整数字段的无分隔列表，代表在vendorlist.json中注册的每个供应商的披露状态。
    @SerializedName("disclosedVendors")
    val disclosedVendors: List<Int>?,
    // 整数字段的无分隔列表，代表在发行商自己的GVL中注册的每个供应商的披露状态。
    @SerializedName("allowedVendors")
    val allowedVendors: List<Int>?,
    // 该列表代表在发行者自己的GVL中声明的每个目的的明确同意，整数表示。
    @SerializedName("pubPurposesConsent")
    val pubPurposesConsent: List<Int>?,
    // 整数类型，表示定制目的的数量。
    @SerializedName("numberOfCustomPurposes")
    val numberOfCustomPurposes: Int?,
    // 此列表表示订阅者自己的定制目的的明确同意，以整数表示。
    @SerializedName("customPurposesConsent")
    val customPurposesConsent: List<Int>?,
    // 此列表表示发布自己的定制目的的法律利益。
    @SerializedName("customPurposesLITransparency")
    val customPurposesLITransparency: List<Int>?,
    // 此列表表示发布者目的的法律利益。
    @SerializedName("pubPurposesLITransparency")
    val pubPurposesLITransparency: List<Int>?
)
