/*
 * Shows cart lines in a RecyclerView and hands quantity and remove taps to the two callbacks fixed
 * at construction, never editing its own list in response. Its rows change only through
 * submitList, which replaces every line and redraws all rows, so a tap shows its effect once the
 * caller submits the updated lines.
 */
package com.lorvibex.shop.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvibex.shop.data.model.CartItem
import com.lorvibex.shop.databinding.ItemCartBinding
import com.lorvibex.shop.util.asRupees

// One cart line: the new quantity goes to onQtyChange, and the server's answer is listed again.
class CartAdapter(
    private val onQtyChange: (CartItem, Int) -> Unit,
    private val onRemove: (CartItem) -> Unit,
) : RecyclerView.Adapter<CartAdapter.ViewHolder>() {

    /**
     * The adapter's own copy: submitList copies the elements in, so later changes to the caller's
     * list don't reach the rows.
     */
    private val items = mutableListOf<CartItem>()

    fun submitList(newItems: List<CartItem>) {
        items.clear()
        items.addAll(newItems)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCartBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val b = holder.binding
        Glide.with(b.itemPhoto).load(item.photo).into(b.itemPhoto)
        // A line with no name falls back to its SKU.
        b.itemName.text = item.name ?: item.sku
        b.itemLineTotal.text = item.lineTotal.asRupees()
        b.itemUnavailable.visibility = if (item.unavailable) View.VISIBLE else View.GONE
        b.qtyText.text = item.quantity.toString()

        // The quantity never goes below 1; removing a line is the remove button's job.
        b.qtyMinusButton.setOnClickListener {
            if (item.quantity > 1) onQtyChange(item, item.quantity - 1)
        }
        // Listeners capture the item as it was bound; since every submitList rebinds all rows, the
        // captured quantity is the one on screen. Plus has no upper limit here.
        b.qtyPlusButton.setOnClickListener { onQtyChange(item, item.quantity + 1) }
        b.removeButton.setOnClickListener { onRemove(item) }
    }

    override fun getItemCount(): Int = items.size
}
