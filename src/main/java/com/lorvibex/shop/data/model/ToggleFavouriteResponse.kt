/*
 * Reply to a favourite toggle; either nullable flag may be missing.
 */
package com.lorvibex.shop.data.model

data class ToggleFavouriteResponse(
    val success: Boolean?,
    val favourited: Boolean?
)
