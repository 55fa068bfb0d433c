/*
 * Button label and type; Gson maps JSON keys by these property names.
 */
package com.ralsadex.ff.component.oversea.model.data

data class CMPButtonContent(
    val name: String?,
    val buttonType: Int?
)
