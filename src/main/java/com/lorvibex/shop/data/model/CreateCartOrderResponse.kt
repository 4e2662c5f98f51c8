package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/** Response to creating an order from the cart. */
data class CreateCartOrderResponse(
    @SerializedName("order_id")       val orderId: String,
    val amount: Long,
    val currency: String,
    @SerializedName("key_id")         val keyId: String,
    val receipt: String?,
    @SerializedName("item_count")     val itemCount: Int?,
    val subtotal: Double?,
    @SerializedName("gst_amount")     val gstAmount: Double?,
    @SerializedName("total_amount")   val totalAmount: Double?,
)
