package com.lorvibex.shop.data.model

/** ── Favourites ──────────────────────────────────────────────────── */
data class ToggleFavouriteBody(val sku: String)
