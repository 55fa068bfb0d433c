/*
 * A singleton holds one shared status value, starting at CMP_INIT; the source-retained CmpStatus
 * annotation lets Android lint limit assignments to these six constants.
 */
package com.ralsadex.ff.component.oversea.constant

import androidx.annotation.IntDef

object CMPStatus {
    const val CMP_INIT = -1
    const val CMP_LOADING = 90
    const val CMP_DATA_READY = 91
    const val CMP_POP_UP = 92
    const val CMP_ERROR = 93
    const val CMP_END = 94

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(CMP_INIT, CMP_LOADING, CMP_DATA_READY, CMP_POP_UP, CMP_END, CMP_ERROR)
    annotation class CmpStatus

    @CMPStatus.CmpStatus
    var status: Int = CMP_INIT
}
