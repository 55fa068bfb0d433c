package com.ralsadex.ff.component.oversea.model.data

/**
 * Class that details the data retentions.
 *
 * @param stdRetention Stores std retention
 * @param purposes Stores purposes
 * @param specialPurposes Stores special purposes
 */
data class DataRetention(
    val stdRetention: Int? = null,
    val purposes: Map<String, Int>? = null,
    val specialPurposes: Map<String, Int>? = null
)
