/*
 * Names one variant of a product by SKU and display label, with a current flag.
 */
package com.lorvibex.shop.data.model

data class ProductVariant(
    val sku: String,
    val label: String,
    val current: Boolean
)
