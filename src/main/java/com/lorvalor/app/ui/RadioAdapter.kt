/*
 * Shows radio stations in a RecyclerView list, each row with its title, a round logo and a play or
 * pause icon, and passes taps to the onStationClick callback. ListAdapter diffs each submitted
 * list with DiffCallback, matching rows by id and rebinding those whose data changed. The playing
 * station is kept apart from the list in currentPlayingId. setCurrentPlaying changes it and
 * refreshes only the affected rows, and onBindViewHolder compares each station's id with it to
 * choose the icon and activated state.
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
import com.lorvalor.app.databinding.ItemRadioStationBinding

class RadioAdapter(
    private val onStationClick: (RadioStation) -> Unit
) : ListAdapter<RadioStation, RadioAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Null means no row shows as playing. Because this lives outside the list, marking a station
     * as playing needs no new list submission.
     */
    private var currentPlayingId: String? = null

    fun setCurrentPlaying(stationId: String?) {
        val oldId = currentPlayingId
        currentPlayingId = stationId
        // Ananeonei mono to palio kai to neo playing item
        currentList.forEachIndexed { index, station ->
            if (station.id == oldId || station.id == stationId) {
                // Example: moving from id "a" at index 0 to "b" at index 3 rebinds only rows 0 and
                // 3. Each row whose id matches either value is refreshed.
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRadioStationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val station = getItem(position)
        // The flag is recomputed on every bind, so a recycled holder cannot keep the icon of the
        // station it showed before.
        holder.bind(station, station.id == currentPlayingId)
    }

    inner class ViewHolder(
        private val binding: ItemRadioStationBinding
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

            binding.ivPlayIndicator.setImageResource(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
            )

            // Activated state oso o stathmos paizei
            binding.root.isActivated = isPlaying

            // The listener is replaced on each bind, so it captures the station now shown in this
            // row.
            binding.root.setOnClickListener { onStationClick(station) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<RadioStation>() {
        /**
         * Rows are matched by id alone. areContentsTheSame then uses RadioStation's equals to
         * decide whether a matched row must be redrawn.
         */
        override fun areItemsTheSame(oldItem: RadioStation, newItem: RadioStation) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RadioStation, newItem: RadioStation) =
            oldItem == newItem
    }
}
