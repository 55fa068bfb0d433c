package com.ralsadex.ff.component.oversea.model.data

/**
 * urls:
 * - 语言id langId
 * - 隐私协议URL privacy
 * - 合法利益声明（欧盟）URL legIntClaim
 */
data class Urls(
    val langId: String?,
    val privacy: String?,
    val legIntClaim: String?
) {
    /**
     * Prints the language id and both URLs; a null field prints as null.
     */
    override fun toString(): String {
        return "Urls(langId=$langId, privacy=$privacy, legIntClaim=$legIntClaim)"
    }
}
