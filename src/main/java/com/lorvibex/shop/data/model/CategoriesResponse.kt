/*
 * Wraps the category list that Gson reads from a categories key.
 */
package com.lorvibex.shop.data.model

data class CategoriesResponse(
    val categories: List<Category>,
)
