/*
 * Session reply: a logged_in flag and a user that may be null.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

data class MeResponse(
    @SerializedName("logged_in") val loggedIn: Boolean,
    val user: User?,
)
