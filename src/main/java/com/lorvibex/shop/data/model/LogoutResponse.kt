/*
 * Logout reply whose nullable success flag is null when absent.
 */
package com.lorvibex.shop.data.model

data class LogoutResponse(val success: Boolean?)
