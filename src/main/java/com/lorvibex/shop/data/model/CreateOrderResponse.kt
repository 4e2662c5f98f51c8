/*
 * Gson-parsed reply to creating an order: order id, amount, currency and key id, plus optional
 * price breakdown and product details.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties such as amount, currency and receipt bind to JSON keys of the same name.
 */
data class CreateOrderResponse(
    @SerializedName("order_id")      val orderId: String,
    val amount: Long,
    val currency: String,
    @SerializedName("key_id")        val keyId: String,
    val receipt: String?,
    @SerializedName("unit_price")    val unitPrice: Double?,
    @SerializedName("rate_per_gram") val ratePerGram: Double?,
    @SerializedName("making_charge") val makingCharge: Double?,
    @SerializedName("gst_amount")    val gstAmount: Double?,
    @SerializedName("total_amount")  val totalAmount: Double?,
    @SerializedName("product_name")  val productName: String?,
    @SerializedName("weight_grams")  val weightGrams: Double?,
)
