/*
 * Returns a ratio in the closed range 0..1, preferring primary over fallback, and returns 1.0 when
 * neither source gives one.
 */
package unnamed

class FallbackRatioPicker(
    val primary: RatioSource,
    val fallback: RatioSource
) {
    suspend fun awaitBoth() {
        primary.refresh()
        fallback.refresh()
    }

    /**
     * Example: primary 1.5 and fallback 0.4 returns 0.4.
     */
    fun getValidRatio(): Double {
        val ratioA = primary.getRatio()?.toDouble()
        if (ratioA != null && ratioA in 0.0..1.0) {
            return ratioA
        }

        val ratioB = fallback.getRatio()?.toDouble()
        if (ratioB != null && ratioB in 0.0..1.0) {
            return ratioB
        }

        return 1.0
    }
}
