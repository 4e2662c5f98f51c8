/*
 * Wraps the list of orders found under the JSON key orders.
 */
package com.lorvibex.shop.data.model

data class OrdersResponse(val orders: List<Order>)
