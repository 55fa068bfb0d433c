/*
 * Mutable holder for the values of a TCF v2 TC string. It keeps scalar fields with defaults and
 * IntBitSet builders for the purpose, vendor and publisher sets, which a TcStringV2Encoder reads
 * once when it is constructed.
 */
package unnamed

import java.time.Instant

/** The values of one TC string, set field by field before it is encoded. */
class TcStringBuilder {
    var version: Int = 2
    var created: Instant = Instant.EPOCH
    var lastUpdated: Instant = Instant.EPOCH
    var cmpId: Int = 0
    var cmpVersion: Int = 0
    var consentScreen: Int = 0
    /**
     * The defaults "EN" and "AA" already meet normalizeCode's rule. Assigning to these fields
     * directly does not run that check.
     */
    var consentLanguage: String = "EN"
    var vendorListVersion: Int = 0
    var tcfPolicyVersion: Int = 0
    var isServiceSpecific: Boolean = false
    var publisherCc: String = "AA"
    val purposesConsent = IntBitSet.Builder()
    val purposesLiTransparency = IntBitSet.Builder()
    val customPurposesConsent = IntBitSet.Builder()
    val customPurposesLiTransparency = IntBitSet.Builder()
    val specialFeatureOptIns = IntBitSet.Builder()
    val vendorConsent = IntBitSet.Builder()
    val vendorLegitimateInterest = IntBitSet.Builder()
    val vendorsDisclosed = IntBitSet.Builder()
    val vendorsAllowed = IntBitSet.Builder()
    val pubPurposesConsent = IntBitSet.Builder()
    val pubPurposesLiTransparency = IntBitSet.Builder()

    companion object {
        /** A language or country code as the field holds it: two upper-case letters A-Z. */
        @JvmStatic
        fun normalizeCode(code: String, field: TcFieldDef): String {
            // trim and uppercase run before the test, so " de " becomes "DE" and passes. Kotlin's
            // uppercase() uses the invariant locale, so the result does not depend on the device
            // language.
            val upper = code.trim().uppercase()
            // Anything outside A-Z after upper-casing, such as a digit or an accented letter,
            // fails require with an IllegalArgumentException that names the field and the raw
            // input.
            require(upper.length == 2 && upper.all { it in 'A'..'Z' }) { "$field: not a two-letter code: $code" }
            return upper
        }
    }
}
