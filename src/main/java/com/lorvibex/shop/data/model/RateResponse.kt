/*
 * Holds a rate reply parsed by Gson: string-keyed rates, plus per-gram gold and silver prices
 * mapped from snake_case keys.
 */
package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves it null.
 */
data class RateResponse(
    val rates: Map<String, Double>?,
    val updated: String?,
    val note: String?,
    @SerializedName("gold_22k_per_gram") val gold22kPerGram: Double?,
    @SerializedName("gold_24k_per_gram") val gold24kPerGram: Double?,
    @SerializedName("gold_18k_per_gram") val gold18kPerGram: Double?,
    @SerializedName("silver_per_gram")   val silverPerGram: Double?
)
