/*
 * Error payload from the API; all three fields are nullable, so any may be absent.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

data class ApiErrorBody(
    val error: String?,
    val message: String?,
    @SerializedName("login_required") val loginRequired: Boolean?,
)
