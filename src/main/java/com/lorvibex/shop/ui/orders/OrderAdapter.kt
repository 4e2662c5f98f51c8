/*
 * Shows orders as rows with product, status, date, quantity, fulfillment and rupee amount, plus a
 * bill button that hands its order to a callback. The adapter owns a mutable list that submitList
 * empties, refills and then redraws in full, so callers pass the whole set each time.
 */
package com.lorvibex.shop.ui.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvibex.shop.data.model.Order
import com.lorvibex.shop.databinding.ItemOrderBinding
import com.lorvibex.shop.util.asRupees

class OrderAdapter(
    private val orders: MutableList<Order> = mutableListOf(),
    private val onViewBill: (Order) -> Unit
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    fun submitList(newOrders: List<Order>) {
        orders.clear()
        orders.addAll(newOrders)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        holder.binding.itemProductName.text = order.productName
        holder.binding.itemStatus.text = order.statusLabel

        // Any fulfillment value other than exactly "delivery" counts as pickup; the suffix appears
        // only when the city or showroom is non-null and not blank, so shipCity "Pune" gives
        // "Delivery · Pune" and a blank city gives just "Delivery".
        val fulfillmentText = if (order.fulfillment == "delivery") {
            "Delivery" + (order.shipCity?.takeIf { it.isNotBlank() }?.let { " · $it" } ?: "")
        } else {
            "Pickup" + (order.showroom?.takeIf { it.isNotBlank() }?.let { " · $it" } ?: "")
        }
        // formatDate keeps the text before the first space, or the whole string if there is none.
        holder.binding.itemMeta.text =
            "${formatDate(order.createdAt)} · Qty ${order.quantity} · $fulfillmentText"
        holder.binding.itemAmount.text = order.amount.asRupees()

        holder.binding.viewBillButton.setOnClickListener { onViewBill(order) }
    }

    override fun getItemCount(): Int = orders.size

    // Keeps only the date part of the raw timestamp.
    private fun formatDate(raw: String): String = raw.substringBefore(" ")
}
