/*
 * Extension functions turning nullable Double values into display strings; null gives an empty
 * string, except asPercent, which gives 0%.
 */
package com.lorvibex.shop.util

import java.text.NumberFormat
import java.util.Locale

/**
 * Built on first use; Locale.ROOT fixes comma grouping and no currency symbol regardless of device
 * locale, so 1234.6 formats as 1,235.
 */
private val inrFormat: NumberFormat by lazy {
    NumberFormat.getNumberInstance(Locale.ROOT).apply {
        maximumFractionDigits = 0
        minimumFractionDigits = 0
    }
}

/**
 * Always shows two decimals, so 5.0 formats as 5.00.
 */
private val inrFormat2dp: NumberFormat by lazy {
    NumberFormat.getNumberInstance(Locale.ROOT).apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }
}

fun Double?.asRupees(): String {
    this ?: return ""
    return inrFormat.format(this)
}

fun Double?.asRupeesWithPaise(): String {
    this ?: return ""
    return inrFormat2dp.format(this)
}

fun Double?.asGrams(): String {
    this ?: return ""
    val s = if (this == this.toLong().toDouble()) "${this.toLong()}" else {
        String.format(Locale.US, "", this).trimEnd('0')
    }
    return s
}

fun Double?.asPercent(): String {
    if (this == null || this == 0.0) return "0%"
    // Whole values drop decimals; others round to two places, then lose trailing zeros and dot, so
    // 12.5 gives 12.5%.
    val s = if (this == this.toLong().toDouble()) "${this.toLong()}" else {
        String.format(Locale.US, "%.2f", this).trimEnd('0').trimEnd('.')
    }
    return "$s%"
}

/** Function form of [Double.asRupees], for callers that pass the amount as an argument. */
@JvmName("asRupeesOf")
fun asRupees(value: Double?): String = value.asRupees()
