/*
 * Shows radio stations as grid cells in a RecyclerView, each with its title, a round logo and a
 * play or pause icon, and passes taps to the onStationClick callback. ListAdapter diffs each
 * submitted list with DiffCallback, matching cells by id. The playing station is held in
 * currentPlayingId outside the list. setCurrentPlaying swaps it and refreshes only the cells for
 * the old and new ids, and each bind compares the station's id with it.
 */
package com.lorvalor.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorvalor.app.R
import com.lorvalor.app.data.model.RadioStation
import com.lorvalor.app.databinding.ItemStationGridBinding

class StationGridAdapter(
    private val onStationClick: (RadioStation) -> Unit
) : ListAdapter<RadioStation, StationGridAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Null means no cell is marked as playing.
     */
    private var currentPlayingId: String? = null

    fun setCurrentPlaying(stationId: String?) {
        val oldId = currentPlayingId
        currentPlayingId = stationId
        currentList.forEachIndexed { index, station ->
            if (station.id == oldId || station.id == stationId) {
                // Example: switching from "x" at index 2 to null refreshes only index 2, which
                // then rebinds with the play icon.
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStationGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val station = getItem(position)
        // The playing flag is computed on every bind, so recycled holders always get a current
        // icon and activated state.
        holder.bind(station, station.id == currentPlayingId)
    }

    inner class ViewHolder(
        private val binding: ItemStationGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(station: RadioStation, isPlaying: Boolean) {
            binding.tvStationName.text = station.title

            // Glide: kyklikο logo, me ic_radio san placeholder kai error
            Glide.with(binding.root.context)
                .load(station.imageUrl)
                .placeholder(R.drawable.ic_radio)
                .error(R.drawable.ic_radio)
                .circleCrop()
                .into(binding.ivStationLogo)

            // Pause icon oso o stathmos paizei, alliws play
            binding.ivPlayIndicator.setImageResource(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
            )

            // The playing flag is mirrored on the cell's activated state, and it is reset to false
            // for cells that are not playing.
            binding.root.isActivated = isPlaying

            // The click listener is reassigned on each bind so it refers to the station now shown
            // in this cell.
            binding.root.setOnClickListener { onStationClick(station) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<RadioStation>() {
        override fun areItemsTheSame(oldItem: RadioStation, newItem: RadioStation) =
            oldItem.id == newItem.id
        /**
         * RadioStation's equals decides whether a cell with the same id must be redrawn after a
         * new list is submitted.
         */
        override fun areContentsTheSame(oldItem: RadioStation, newItem: RadioStation) =
            oldItem == newItem
    }
}
