/*
 * Builds the Gson request body for a payment check: the Razorpay order id, payment id and
 * signature travel with the item, quantity and fulfillment choice. Fields marked with
 * SerializedName go out under snake_case JSON keys, and the rest keep their Kotlin names.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the three Razorpay fields, sku, quantity and fulfillment have to be supplied. The showroom,
 * shipping and price fields default to an empty string or 0.0, so they are still serialised when a
 * caller leaves them out.
 */
data class VerifyPaymentBody(
    @SerializedName("razorpay_order_id")   val razorpayOrderId: String,
    @SerializedName("razorpay_payment_id") val razorpayPaymentId: String,
    @SerializedName("razorpay_signature")  val razorpaySignature: String,
    val sku: String,
    val quantity: Int,
    val fulfillment: String,
    val showroom: String = "",
    @SerializedName("ship_address") val shipAddress: String = "",
    @SerializedName("ship_city")    val shipCity: String = "",
    @SerializedName("ship_state")   val shipState: String = "",
    @SerializedName("ship_pincode") val shipPincode: String = "",
    @SerializedName("product_name")    val productName: String = "",
    @SerializedName("weight_grams")    val weightGrams: Double = 0.0,
    @SerializedName("rate_per_gram")   val ratePerGram: Double = 0.0,
    @SerializedName("making_charge")   val makingCharge: Double = 0.0,
    @SerializedName("gst_amount")      val gstAmount: Double = 0.0,
    val amount: Double = 0.0
)
