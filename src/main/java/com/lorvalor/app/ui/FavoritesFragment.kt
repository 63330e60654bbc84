/*
 * Lists the stored favourite stations, plays one through the shared RadioViewModel and
 * RadioPlayerService, and removes one both from the screen and from storage. The adapter works on
 * its own mutable copy, read from FavoritesManager when the view is created, so changes made
 * elsewhere appear only once the view is made again. Every removal refreshes the empty state from
 * the adapter's item count.
 */
package com.lorvalor.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorvalor.app.R
import com.lorvalor.app.data.FavoritesManager
import com.lorvalor.app.data.model.RadioStation
import com.lorvalor.app.databinding.FragmentFavoritesBinding
import com.lorvalor.app.databinding.ItemFavoriteStationBinding
import com.lorvalor.app.service.RadioPlayerService

/**
 * Saved stations, each with play and remove buttons. The list is read once when the view is
 * created.
 */
class FavoritesFragment : Fragment() {

    /**
     * The binding is set to null in onDestroyView so that a fragment kept on the back stack does
     * not hold its old views.
     */
    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the current station set here is seen by the activity and its
     * other fragments.
     */
    private val viewModel: RadioViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toMutableList gives the adapter its own list. A removal edits that list and the stored
        // array separately, and both end up equal.
        val adapter = FavoritesAdapter(
            FavoritesManager.getFavorites(requireContext()).toMutableList(),
            onPlay = { station -> playStation(station) },
            onRemove = { station ->
                FavoritesManager.removeFavorite(requireContext(), station)
                updateEmptyState()
            }
        )
        binding.rvFavorites.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFavorites.adapter = adapter
        // Called once here so that an empty store shows the empty state straight away.
        updateEmptyState()
    }

    /**
     * Same as a station tap in CategoryStationsFragment.
     */
    private fun playStation(station: RadioStation) {
        // The view model is told first, and then the service gets the stream; the extra keys are
        // the exact strings RadioPlayerService reads.
        viewModel.playStation(station)
        val intent = Intent(requireContext(), RadioPlayerService::class.java).apply {
            // This must equal the service's ACTION_PLAY value, or onStartCommand ignores the
            // intent.
            action = "com.lorvalor.app.ACTION_PLAY"
            putExtra("extra_stream_url", station.streamUrl)
            putExtra("extra_station_name", station.title)
            putExtra("extra_station_image", station.imageUrl)
        }
        // The cast on the next line needs MainActivity as the host; any other activity throws
        // ClassCastException.
        requireContext().startService(intent)
        (requireActivity() as MainActivity).navigateToPlayer()
    }

    /**
     * Shows the empty state instead of the list when no favorites are left.
     */
    private fun updateEmptyState() {
        // This counts the adapter's rows, not storage; the two match after a removal because the
        // row is dropped before onRemove runs.
        val isEmpty = (binding.rvFavorites.adapter?.itemCount ?: 0) == 0
        binding.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvFavorites.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Rows over a list it owns, so a removed station is dropped here as well as from storage.
     */
    private class FavoritesAdapter(
        private val stations: MutableList<RadioStation>,
        private val onPlay: (RadioStation) -> Unit,
        private val onRemove: (RadioStation) -> Unit
    ) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemFavoriteStationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(stations[position])
        }

        override fun getItemCount() = stations.size

        inner class ViewHolder(
            private val binding: ItemFavoriteStationBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(station: RadioStation) {
                binding.tvFavName.text = station.title

                // A null imageUrl ends in the error drawable, and circleCrop makes the logo round.
                Glide.with(binding.root.context)
                    .load(station.imageUrl)
                    .placeholder(R.drawable.ic_radio)
                    .error(R.drawable.ic_radio)
                    .circleCrop()
                    .into(binding.ivFavLogo)

                // The lambda captures this row's station, so the tap still plays the right one
                // after rows above it have been removed.
                binding.btnFavPlay.setOnClickListener { onPlay(station) }

                // The row is looked up by station at tap time, since earlier removals shift
                // positions.
                binding.btnFavRemove.setOnClickListener {
                    val index = stations.indexOf(station)
                    // A second tap before the row disappears finds no station and does nothing.
                    if (index < 0) return@setOnClickListener
                    // The order is the list first, then the notification, then onRemove. onRemove
                    // reads getItemCount for the empty state, so the row must already be gone.
                    stations.removeAt(index)
                    notifyItemRemoved(index)
                    onRemove(station)
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, since the fragment loads everything from storage.
         */
        fun newInstance() = FavoritesFragment()
    }
}
