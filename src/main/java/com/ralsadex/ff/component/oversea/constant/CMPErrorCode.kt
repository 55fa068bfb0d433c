/*
 * Pairs each error code with a message; OnCmpStatusListener.onError receives one of these values.
 */
package com.ralsadex.ff.component.oversea.constant

enum class CMPErrorCode(val errorCode: Int, val msg: String) {
    DO_NOT_NEED_POP(100, "do not need pop"),
    ERROR_NETWORk(400, "network is disconnect"),
    ERROR_ACTIVITY_NOT_ACTIVE(500, "activity is not active");
}
