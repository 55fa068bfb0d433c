/*
 * One process-wide, mutable setting; null until some caller assigns it.
 */
package unnamed

/** The consent platform's settings; cmpId is the CMP id written into TC strings. */
object CmpConfig {
    @JvmStatic
    var cmpId: Int? = null
}
