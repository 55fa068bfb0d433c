/*
 * Constants telling callers whether the consent dialog pops up (1) or not (2).
 */
package com.ralsadex.ff.component.oversea.constant

class CmpDisplayType {
    companion object {
        const val CMP_POP = 1//1.弹出cmp弹框
        const val CMP_NOT_POP = 2//2.不弹
    }

}
