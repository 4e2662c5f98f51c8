/*
 * Holds one cart line as Gson reads it, binding snake_case JSON keys to camelCase properties
 * through SerializedName, while unannotated properties such as sku and quantity match keys by
 * their own names.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

data class CartItem(
    @SerializedName("cart_id") val cartId: Int,
    val sku: String,
    val quantity: Int,
    val unavailable: Boolean,
    val name: String?,
    val category: String?,
    @SerializedName("unit_price") val unitPrice: Double?,
    @SerializedName("mrp_unit_price") val mrpUnitPrice: Double?,
    @SerializedName("metal_value") val metalValue: Double?,
    @SerializedName("mrp_metal_value") val mrpMetalValue: Double?,
    @SerializedName("discount_percent") val discountPercent: Double?,
    @SerializedName("discount_amount") val discountAmount: Double?,
    @SerializedName("making_charge") val makingCharge: Double?,
    @SerializedName("making_discount_percent") val makingDiscountPercent: Double?,
    @SerializedName("making_discount_amount") val makingDiscountAmount: Double?,
    @SerializedName("gst_amount") val gstAmount: Double?,
    @SerializedName("gst_rate") val gstRate: Double?,
    val subtotal: Double?,
    @SerializedName("line_total") val lineTotal: Double?,
    @SerializedName("line_discount") val lineDiscount: Double?,
    val photo: String?,
)
