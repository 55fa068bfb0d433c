/*
 * Names the consent-source strings that RequestParams can report as gdprSource.
 */
package com.ralsadex.ff.component.overseabasebusiness.constant

object GdprSourceConstant {
    const val CMP_SOURCE_POINT = "sourcepoint_cmp"
    const val CMP_TCL = "tcl_cmp"

    @Retention(AnnotationRetention.SOURCE)
    annotation class GdprSource
}
