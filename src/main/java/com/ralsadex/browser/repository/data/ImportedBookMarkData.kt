package com.ralsadex.browser.repository.data

/**
 * The bookmarks shared under one share code, as the share-code import answers them: the code,
 * the web pages as Base64 text of gzip-compressed JSON (an object whose "webPages" holds the
 * page tree, see WebPage) and the time the share was made (ISO 8601 with milliseconds and offset).
 */
data class ImportedBookMarkData(
    val code: String?,
    val data: String?,
    val createTime: String?
)
