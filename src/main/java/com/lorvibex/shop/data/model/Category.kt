/*
 * One category, pairing its slug with a label; both are non-nullable.
 */
package com.lorvibex.shop.data.model

data class Category(
    val slug: String,
    val label: String,
)
