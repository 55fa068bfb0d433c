/*
 * Tree node that nests WebPage values through children; url and children default to null.
 */
package com.ralsadex.browser.repository.data

data class WebPage(
    val id: String,
    val title:String,
    val date: Long,
    val parentId:String,
    val url: String? = null,
    val children: List<WebPage>? = null
)
