/*
 * Cart checkout preview request, serialized by Gson as coupon_code and use_wallet keys.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

data class PreviewCartCheckoutBody(
    @SerializedName("coupon_code") val couponCode: String = "",
    @SerializedName("use_wallet")  val useWallet: Boolean = false
)
