/*
 * Result of a pincode availability check with optional zone, message, error.
 */
package com.lorvibex.shop.data.model

data class PincodeCheckResponse(
    val available: Boolean, val zone: String?, val message: String?, val error: String?
)
