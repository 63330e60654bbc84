/*
 * Fills the home pager from a fixed list of slides. Background images are supplied later, by
 * position, through updateImage, and they appear over the slide colour the next time that page is
 * bound.
 */
package com.lorvalor.app.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorvalor.app.R
import com.lorvalor.app.databinding.ItemHeroSlideBinding

/**
 * Pages of the home hero ViewPager2. Each slide shows its colour until an image is known for it.
 */
class HeroSliderAdapter(
    private val heroSlides: List<HomeFragment.HeroSlide>
) : RecyclerView.Adapter<HeroSliderAdapter.ViewHolder>() {

    /**
     * Image URL per slide index, kept here so rebound pages still show it.
     */
    private val images = mutableMapOf<Int, String>()

    /**
     * Out-of-range indices are ignored, and notifyItemChanged binds only that one page again.
     */
    fun updateImage(index: Int, imageUrl: String) {
        if (index !in heroSlides.indices) return
        images[index] = imageUrl
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHeroSlideBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions without a URL pass null, which leaves only the colour.
        holder.bind(heroSlides[position], images[position])
    }

    override fun getItemCount() = heroSlides.size

    inner class ViewHolder(
        private val binding: ItemHeroSlideBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(slide: HomeFragment.HeroSlide, imageUrl: String?) {
            binding.tvHeroTitle.text = slide.title
            binding.tvHeroSubtitle.text = slide.subtitle
            // The colour is set at full opacity as the page background. parseColor throws
            // IllegalArgumentException for a string it cannot read, such as one missing its
            // leading '#'.
            binding.heroRoot.setBackgroundColor(Color.parseColor(slide.colorHex))

            // A recycled page may still hold another slide's image, so it is cleared when
            // none is known.
            if (imageUrl != null) {
                // centerCrop fills the page and cuts off what overflows, and the radio icon shows
                // while the image loads.
                Glide.with(binding.root.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_radio)
                    .centerCrop()
                    .into(binding.ivHeroBg)
            } else {
                // clear stops a load still tied to this view, so its result cannot appear on the
                // reused page.
                Glide.with(binding.root.context).clear(binding.ivHeroBg)
                binding.ivHeroBg.setImageDrawable(null)
            }
        }
    }
}
