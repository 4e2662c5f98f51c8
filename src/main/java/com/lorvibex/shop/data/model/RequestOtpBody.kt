package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/** Request body for sending a login code to a mobile number. */
data class RequestOtpBody(
    val phone: String,
    val name: String = "",
    val email: String = "",
    @SerializedName("captcha_token") val captchaToken: String = ""
)
