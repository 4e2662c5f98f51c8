/*
 * Holds one product's full detail as decoded from JSON, with @SerializedName mapping snake_case
 * keys onto camelCase properties and the remaining properties matched by their own names. Besides
 * catalogue fields, it carries a ready-made price breakdown, a weight range, purchase availability
 * and a list of variant entries.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Nothing here derives one price figure from another, so each one comes straight from the
 * response. The nullable maximum values, nullable strings and defaulted tail fields are the ones
 * allowed to be null.
 */
data class ProductDetail(
    val id: Int,
    val sku: String,
    val name: String,
    val description: String?,
    val category: String,
    val metal: String,
    @SerializedName("metal_label") val metalLabel: String?,
    @SerializedName("size_label") val sizeLabel: String?,
    @SerializedName("pricing_type") val pricingType: String,
    @SerializedName("weight_grams") val weightGrams: Double,
    @SerializedName("weight_min_grams") val weightMinGrams: Double,
    @SerializedName("weight_max_grams") val weightMaxGrams: Double,
    @SerializedName("stock_status") val stockStatus: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("is_favourite") val isFavourite: Boolean,
    @SerializedName("making_charge_display") val makingChargeDisplay: String?,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("metal_value") val metalValue: Double,
    @SerializedName("mrp_metal_value") val mrpMetalValue: Double,
    @SerializedName("discount_percent") val discountPercent: Double,
    @SerializedName("discount_amount") val discountAmount: Double,
    @SerializedName("making_charge") val makingCharge: Double,
    @SerializedName("gst_rate") val gstRate: Double,
    @SerializedName("gst_amount") val gstAmount: Double,
    @SerializedName("subtotal") val subtotal: Double,
    @SerializedName("rate_per_gram") val ratePerGram: Double,
    @SerializedName("max_metal_value") val maxMetalValue: Double?,
    @SerializedName("max_unit_price") val maxUnitPrice: Double?,
    @SerializedName("purchase_enabled") val purchaseEnabled: Boolean? = true,
    @SerializedName("unavailable_note") val unavailableNote: String? = null,
    val variants: List<ProductVariant>? = null
)
