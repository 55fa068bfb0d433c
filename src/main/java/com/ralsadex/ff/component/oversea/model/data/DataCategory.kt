package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

/**
 * Class that defines data category.
 *
 * @param id Id of dataCategory
 * @param name Name of dataCategory
 * @param description Description of dataCategory
 */
data class DataCategory(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?
)
