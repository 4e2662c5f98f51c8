/*
 * Binds products into reusable cards and routes card and heart taps to the two callbacks given at
 * construction. submitList replaces the whole list and redraws every row. onCreateViewHolder sets
 * the MRP strikethrough once per inflated card, while onBindViewHolder fills price, discount and
 * favourite state each time a card is reused for another position.
 */
package com.lorvibex.shop.ui.collections

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvibex.shop.data.model.Product
import com.lorvibex.shop.databinding.ItemProductBinding
import com.lorvibex.shop.util.asPercent
import com.lorvibex.shop.util.asRupees

// One product card in the Home, Collections and Favourites grids.
class ProductAdapter(
    private val onClick: (Product) -> Unit,
    private val onFavourite: (Product) -> Unit
) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    private val products = mutableListOf<Product>()

    fun submitList(newProducts: List<Product>) {
        products.clear()
        products.addAll(newProducts)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Struck through once here; the MRP view shows only when the product is discounted.
        binding.productMrp.paintFlags = binding.productMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        val b = holder.binding
        Glide.with(b.productImage).load(product.photoUrl).into(b.productImage)
        b.productName.text = product.name
        b.productPrice.text = product.unitPrice.asRupees()

        // A discount of zero or less hides both the MRP and the badge; a discount of 12.5 shows
        // the MRP and "12.5% OFF".
        val discounted = product.discountPercent > 0
        b.productMrp.visibility = if (discounted) View.VISIBLE else View.GONE
        b.discountBadge.visibility = if (discounted) View.VISIBLE else View.GONE
        // Texts are set only when shown, so a hidden MRP or badge on a recycled card may keep a
        // previous product's text without it being visible.
        if (discounted) {
            b.productMrp.text = product.mrpMetalValue.asRupees()
            b.discountBadge.text = product.discountPercent.asPercent() + " OFF"
        }

        b.favouriteButton.text = if (product.isFavourite) "♥" else "♡"
        // Each tap passes the product captured at bind time; the heart glyph changes only after a
        // new list is submitted.
        b.favouriteButton.setOnClickListener { onFavourite(product) }
        b.root.setOnClickListener { onClick(product) }
    }

    override fun getItemCount(): Int = products.size
}
