/*
 * Wraps the list of products found under the top-level products key.
 */
package com.lorvibex.shop.data.model

data class ProductsResponse(
    val products: List<Product>
)
