/*
 * Request body that wraps one credential string for login.
 */
package com.lorvibex.shop.data.model

data class GoogleLoginBody(val credential: String)
