/*
 * Holds the checkout price breakdown sent back by the server, which Gson reads from snake_case
 * keys. Every field is nullable, so callers must handle values that are absent.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each amount is a separate Double? kept as received. Nothing here computes or checks how
 * subtotal, GST, discounts, wallet and payable relate.
 */
data class PreviewCheckoutResponse(
    val success: Boolean?,
    @SerializedName("coupon_applied")  val couponApplied: Boolean?,
    @SerializedName("coupon_error")    val couponError: String?,
    @SerializedName("wallet_balance")  val walletBalance: Double?,
    @SerializedName("metal_total")     val metalTotal: Double?,
    @SerializedName("making_total")    val makingTotal: Double?,
    val subtotal: Double?,
    @SerializedName("gst_rate")        val gstRate: Double?,
    @SerializedName("gst_amount")      val gstAmount: Double?,
    @SerializedName("coupon_discount") val couponDiscount: Double?,
    @SerializedName("wallet_applied")  val walletApplied: Double?,
    @SerializedName("total_before_wallet") val totalBeforeWallet: Double?,
    val payable: Double?,
    @SerializedName("item_count")      val itemCount: Int? = null,
    @SerializedName("total_discount")  val totalDiscount: Double? = null
)
