/*
 * Pairs a phone number and OTP with optional name and email.
 */
package com.lorvibex.shop.data.model

data class VerifyOtpBody(val phone: String, val otp: String, val name: String = "", val email: String = "")
