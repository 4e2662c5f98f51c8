package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/** The signed-in user's profile. */
data class User(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String?,
    val avatar: String?,
    @SerializedName("whatsapp_number") val whatsappNumber: String?,
    @SerializedName("address_line") val addressLine: String?,
    val city: String?,
    val state: String?,
    val pincode: String?
)
