/*
 * Rebuilds a URL so the named query parameter is appended once at the end with the given value,
 * while every other parameter keeps all of its values.
 */
package com.ralsadex.ff.component.overseabase.base.util

import android.net.Uri

object StringUtils {
    fun replaceOrAddParameter(originalUrl: String?, paramName: String, paramValue: String?): String {
        val uri = Uri.parse(originalUrl)
        // clearQuery drops the whole query so the loop can re-add the other parameters; e.g.
        // a=1&b=2&a=3 with paramName b becomes a=1&a=3&b=value.
        val builder = uri.buildUpon().clearQuery()
        val paramNames = uri.queryParameterNames

        for (name in paramNames) {
            if (name != paramName) {
                // 对于每个参数，我们获取所有值并添加它们
                val values = uri.getQueryParameters(name)
                if (values != null) {
                    for (value in values) {
                        builder.appendQueryParameter(name, value)
                    }
                }
            }
        }

        // 添加新的或替换的参数
        builder.appendQueryParameter(paramName, paramValue)

        return builder.build().toString()
    }
}
