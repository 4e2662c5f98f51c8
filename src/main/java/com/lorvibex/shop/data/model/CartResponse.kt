/*
 * Cart reply wrapping CartItem lines; success and count may be null.
 */
package com.lorvibex.shop.data.model

data class CartResponse(
    val success: Boolean?,
    val items: List<CartItem>,
    val count: Int?,
)
