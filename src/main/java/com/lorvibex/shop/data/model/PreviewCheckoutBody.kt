package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/** Request body for previewing the checkout breakdown of a single product. */
data class PreviewCheckoutBody(
    val sku: String,
    val quantity: Int,
    @SerializedName("coupon_code") val couponCode: String = "",
    @SerializedName("use_wallet")  val useWallet: Boolean = false
)
