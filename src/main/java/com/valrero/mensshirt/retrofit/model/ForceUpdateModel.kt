package com.valrero.mensshirt.retrofit.model

/** The update server's answer: is_need_to_update is true when the version sent is out of date. */
data class ForceUpdateModel(
    val message: String? = null,
    val is_need_to_update: Boolean = false
)
