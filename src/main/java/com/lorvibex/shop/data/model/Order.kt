/*
 * One order record parsed by Gson, with product, weight, price, quantity, fulfillment details and
 * a raw status beside its display label.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields cover data an order may lack: GST, showroom, shipping, payment id or invoice
 * link.
 */
data class Order(
    val id: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("product_name") val productName: String,
    val quantity: Int,
    @SerializedName("weight_grams") val weightGrams: Double,
    val amount: Double,
    @SerializedName("gst_amount") val gstAmount: Double?,
    val fulfillment: String,
    val showroom: String?,
    @SerializedName("ship_city") val shipCity: String?,
    @SerializedName("ship_pincode") val shipPincode: String?,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("payment_id") val paymentId: String?,
    @SerializedName("invoice_url") val invoiceUrl: String?,
)
