/*
 * Binds a fixed list of categories to clickable cards, and tapping a card passes its Category to
 * onClick. Background images arrive later through updateCategoryImage, are remembered by position
 * in images, and are applied the next time that card is bound. A card with no known image shows
 * only its colour overlay.
 */
package com.lorvalor.app.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorvalor.app.R
import com.lorvalor.app.data.model.Category
import com.lorvalor.app.databinding.ItemCategoryBinding

/**
 * Category cards: a station image under a translucent overlay in the category colour.
 */
class CategoryAdapter(
    private val categories: List<Category>,
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Image URL per category index, kept here so rebound cards still show it.
     */
    private val images = mutableMapOf<Int, String>()

    /**
     * An index outside the list is ignored. A valid index replaces any earlier URL, and only that
     * card is bound again.
     */
    fun updateCategoryImage(index: Int, imageUrl: String) {
        if (index !in categories.indices) return
        images[index] = imageUrl
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // images[position] stays null until a URL has been given for that position.
        holder.bind(categories[position], images[position])
    }

    override fun getItemCount() = categories.size

    inner class ViewHolder(
        private val binding: ItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category, imageUrl: String?) {
            binding.tvCategoryName.text = category.name

            // 0xB3 is about 70% opacity, so the image still shows through the colour.
            val color = Color.parseColor(category.colorHex)
            // setAlphaComponent replaces only the alpha byte, so "#1E88E5" parses to 0xFF1E88E5
            // and becomes 0xB31E88E5. parseColor throws IllegalArgumentException for a colour
            // string it cannot read.
            binding.colorOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(color, 0xB3))

            // A recycled card may still hold another category's image, so it is cleared when
            // none is known.
            if (imageUrl != null) {
                // The radio icon shows while the image loads, and centerCrop fills the card,
                // cutting off whatever overflows.
                Glide.with(binding.root.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_radio)
                    .centerCrop()
                    .into(binding.ivCategoryBg)
            } else {
                // clear cancels a load still running for this view, so a late result cannot land
                // on the reused card.
                Glide.with(binding.root.context).clear(binding.ivCategoryBg)
                binding.ivCategoryBg.setImageDrawable(null)
            }

            // The listener is set on every bind so it captures the category now shown, not the one
            // the card held before.
            binding.root.setOnClickListener { onClick(category) }
        }
    }
}
