package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/** Request body for creating an order from the cart. */
data class CreateCartOrderBody(
    val fulfillment: String,
    val showroom: String = "",
    @SerializedName("ship_address") val shipAddress: String = "",
    @SerializedName("ship_city")    val shipCity: String = "",
    @SerializedName("ship_state")   val shipState: String = "",
    @SerializedName("ship_pincode") val shipPincode: String = "",
    @SerializedName("coupon_code")  val couponCode: String = "",
    @SerializedName("use_wallet")   val useWallet: Boolean = false,
)
