/*
 * Holds the payment check's reply, and any of its three fields may be null.
 */
package com.lorvibex.shop.data.model

data class VerifyPaymentResponse(
    val success: Boolean?,
    val reference: String?,
    val message: String?
)
