/*
 * Holds one shop product as an immutable Gson-mapped record, where each SerializedName annotation
 * binds a snake_case JSON key such as weight_grams to its camelCase property, and unannotated
 * fields use the property name as the key.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy cover every field, so toggling isFavourite through
 * copy yields a distinct value.
 */
data class Product(
    val id: Int,
    val sku: String,
    val name: String,
    val category: String,
    val metal: String,
    @SerializedName("metal_label") val metalLabel: String?,
    @SerializedName("pricing_type") val pricingType: String,
    @SerializedName("weight_grams") val weightGrams: Double,
    @SerializedName("weight_min_grams") val weightMinGrams: Double? = null,
    @SerializedName("weight_max_grams") val weightMaxGrams: Double? = null,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("unit_price") val unitPrice: Double?,
    @SerializedName("metal_value") val metalValue: Double?,
    @SerializedName("mrp_metal_value") val mrpMetalValue: Double?,
    @SerializedName("max_metal_value") val maxMetalValue: Double?,
    @SerializedName("discount_percent") val discountPercent: Double,
    @SerializedName("stock_status") val stockStatus: String?,
    @SerializedName("is_favourite") val isFavourite: Boolean
)
