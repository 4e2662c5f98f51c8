package com.lorvibex.shop.data.model

/** Request body for adding a product to, or removing it from, the favourites. */
data class ToggleFavouriteBody(val sku: String)
