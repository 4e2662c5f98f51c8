/*
 * Binds a fixed list of categories to chip views, showing each label in the ink colour and handing
 * the tapped category to the callback given at construction.
 */
package com.lorvibex.shop.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvibex.shop.R
import com.lorvibex.shop.data.model.Category
import com.lorvibex.shop.databinding.ItemCategoryChipBinding

// One chip in the category filter row.
class CategoryChipAdapter(
    private val categories: List<Category>,
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryChipAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCategoryChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryChipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes straight into the constructor list, so binding always agrees with
        // getItemCount.
        val category = categories[position]
        holder.binding.chipLabel.text = category.label

        // Chips are always rendered unselected; selection is handled by the caller.
        holder.binding.chipLabel.isSelected = false
        // Colour and selection are set on every bind, so a recycled chip is reset from whatever
        // row it showed before.
        holder.binding.chipLabel.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.ink
            )
        )

        // The listener is replaced on each bind, so a recycled chip reports its current category.
        holder.binding.chipLabel.setOnClickListener {
            onClick(category)
        }
    }

    override fun getItemCount(): Int = categories.size
}
