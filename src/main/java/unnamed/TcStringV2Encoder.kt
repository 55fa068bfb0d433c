/*
 * Reads every value of a TcStringBuilder once, at construction, calling build() on each of its bit
 * set builders. Later assignments to the builder's scalar fields do not reach this object.
 * encodeSegment then writes either vendor segment with a BitEncoder, placing the segment type
 * first and the VendorFieldWriter output after it.
 */
package unnamed

import java.time.Instant

/**
 * A TCF v2 TC string's values frozen from a [TcStringBuilder]; the caller writes the core
 * segment, this class the optional vendor segments.
 */
class TcStringV2Encoder(builder: TcStringBuilder) {
    val version: Int = builder.version
    val created: Instant = builder.created
    val lastUpdated: Instant = builder.lastUpdated
    val cmpId: Int = builder.cmpId
    val cmpVersion: Int = builder.cmpVersion
    val consentScreen: Int = builder.consentScreen
    val consentLanguage: String = builder.consentLanguage
    val vendorListVersion: Int = builder.vendorListVersion
    val tcfPolicyVersion: Int = builder.tcfPolicyVersion
    val isServiceSpecific: Boolean = builder.isServiceSpecific
    val publisherCc: String = builder.publisherCc
    val purposesConsent: IntBitSet = builder.purposesConsent.build()
    val purposesLiTransparency: IntBitSet = builder.purposesLiTransparency.build()
    val customPurposesConsent: IntBitSet = builder.customPurposesConsent.build()
    val customPurposesLiTransparency: IntBitSet = builder.customPurposesLiTransparency.build()
    val specialFeatureOptIns: IntBitSet = builder.specialFeatureOptIns.build()
    val vendorConsent: IntBitSet = builder.vendorConsent.build()
    val vendorLegitimateInterest: IntBitSet = builder.vendorLegitimateInterest.build()
    val vendorsDisclosed: IntBitSet = builder.vendorsDisclosed.build()
    val vendorsAllowed: IntBitSet = builder.vendorsAllowed.build()
    val pubPurposesConsent: IntBitSet = builder.pubPurposesConsent.build()
    val pubPurposesLiTransparency: IntBitSet = builder.pubPurposesLiTransparency.build()
    /** Publisher restrictions are not collected; the list is always empty. */
    val pubRestrictions: List<Any> = emptyList()
    /** The highest custom purpose id given consent or legitimate interest. */
    val numCustomPurposes: Int = maxOf(customPurposesConsent.max(), customPurposesLiTransparency.max())

    /**
     * The disclosed vendors segment (2, segment type 1) or the allowed vendors segment (3,
     * segment type 2); "" when its vendor set is empty.
     */
    fun encodeSegment(segment: Int): String {
        // Only 2 and 3 are accepted. Any other value, such as 1 or 4, throws
        // IllegalArgumentException before any bits are written.
        val (type, vendors) = when (segment) {
            2 -> 1L to vendorsDisclosed
            3 -> 2L to vendorsAllowed
            else -> throw IllegalArgumentException("segment: $segment")
        }
        // The emptiness check comes before the BitEncoder is created, so an empty set returns at
        // once without encoding anything.
        if (vendors.isEmpty()) return ""
        val writer = BitEncoder(0)
        // The segment type is written first, at the width SEGMENT_TYPE defines, so the vendor
        // field is appended after it in the same bit stream.
        writer.write(type, TcFieldDef.SEGMENT_TYPE)
        writer.append(VendorFieldWriter().add(vendors).build(false))
        // encode turns all the bits written so far into the returned string.
        return writer.encode()
    }
}
