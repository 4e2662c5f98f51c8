/*
 * Holds an OTP verification reply, so callers must handle absent fields as null.
 */
package com.lorvibex.shop.data.model

data class VerifyOtpResponse(val success: Boolean?, val user: User?)
