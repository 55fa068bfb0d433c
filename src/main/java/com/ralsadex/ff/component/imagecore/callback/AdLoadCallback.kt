/*
 * Generic result callback: delivers loaded data, or failure with optional code.
 */
package com.ralsadex.ff.component.imagecore.callback

import com.ralsadex.ff.component.imagecore.errorcode.AdErrorCode

interface AdLoadCallback<T> {
    fun onSuccess(data: T)
    fun onFailed(errorCode: AdErrorCode? = null)
}
