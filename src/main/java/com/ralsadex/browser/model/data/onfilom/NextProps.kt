/*
 * Wraps the pageProps object one level below the root's props key.
 */
package com.ralsadex.browser.model.data.onfilom

import com.google.gson.annotations.SerializedName

data class NextProps(
    @SerializedName("pageProps") val pageProps: PageProps? = null
)
