/*
 * Carries the Razorpay order, payment and signature identifiers for a cart payment, with
 * fulfillment, showroom, shipping, coupon and wallet choices, as a Gson request body.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties go out under snake_case keys, and omitted optional fields are still sent as
 * empty strings or false.
 */
data class VerifyCartPaymentBody(
    @SerializedName("razorpay_order_id")   val razorpayOrderId: String,
    @SerializedName("razorpay_payment_id") val razorpayPaymentId: String,
    @SerializedName("razorpay_signature")  val razorpaySignature: String,
    val fulfillment: String,
    val showroom: String = "",
    @SerializedName("ship_address")  val shipAddress: String = "",
    @SerializedName("ship_city")     val shipCity: String = "",
    @SerializedName("ship_state")    val shipState: String = "",
    @SerializedName("ship_pincode")  val shipPincode: String = "",
    @SerializedName("coupon_code")   val couponCode: String = "",
    @SerializedName("use_wallet")    val useWallet: Boolean = false
)
