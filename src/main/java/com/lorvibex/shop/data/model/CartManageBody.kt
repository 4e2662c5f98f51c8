/*
 * Cart action request; sku and quantity fall back to defaults when omitted.
 */
package com.lorvibex.shop.data.model

data class CartManageBody(
    val action: String,
    val sku: String = "",
    val quantity: Int = 1,
)
