/*
 * Reply to a login-code request; any field absent from the JSON stays null.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

data class RequestOtpResponse(
    val success: Boolean?,
    @SerializedName("masked_email") val maskedEmail: String?,
    @SerializedName("new_account") val newAccount: Boolean?
)
