package com.lorvibex.shop.data.model

import com.google.gson.annotations.SerializedName

/** ── Auth ─────────────────────────────────────────────────────────── */
data class RequestOtpBody(
    val phone: String,
    val name: String = "",
    val email: String = "",
    @SerializedName("captcha_token") val captchaToken: String = ""
)
