/*
 * Shows a pull-to-refresh list of radio stations fetched from the URL given to newInstance.
 * Stations come from the activity-scoped view model's per-URL cache when present, otherwise from
 * the network. Tapping a station tells the view model and starts the player service with that
 * station's stream details. A lifecycle-bound collector of the view model's current station keeps
 * the adapter's playing highlight in step.
 */
package com.lorvalor.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorvalor.app.data.api.RetrofitClient
import com.lorvalor.app.databinding.FragmentStationListBinding
import com.lorvalor.app.service.RadioPlayerService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StationListFragment : Fragment() {

    private var _binding: FragmentStationListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: RadioViewModel by activityViewModels()
    private lateinit var adapter: RadioAdapter
    /**
     * Read from the arguments each time it is used, so it matches the URL set by newInstance.
     */
    private val apiUrl: String get() = arguments?.getString(ARG_API_URL).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RadioAdapter { station ->
            viewModel.playStation(station)

            val intent = Intent(requireContext(), RadioPlayerService::class.java).apply {
                action = "com.lorvalor.app.ACTION_PLAY"
                // The service receives the stream URL, title and image as extras with the play
                // action.
                putExtra("extra_stream_url", station.streamUrl)
                putExtra("extra_station_name", station.title)
                putExtra("extra_station_image", station.imageUrl)
            }
            requireContext().startService(intent)
        }
        binding.rvStations.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the highlight only updates
            // while the list is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentStation.collect { station ->
                    adapter.setCurrentPlaying(station?.id)
                }
            }
        }

        // A cache hit skips the network when the view is recreated; swipe-to-refresh still forces
        // a fresh fetch.
        val cached = viewModel.getCachedStations(apiUrl)
        if (cached != null) {
            adapter.submitList(cached)
        } else {
            loadStations()
        }

        binding.swipeRefresh.setOnRefreshListener { loadStations() }
    }

    private fun loadStations() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            binding.tvError.visibility = View.GONE
            try {
                val stations = withContext(Dispatchers.IO){
                    RetrofitClient.apiService.getStations(apiUrl)
                }
                // Caching before submitting lets a later view for the same URL reuse this result.
                viewModel.cacheStations(apiUrl, stations)
                adapter.submitList(stations)
            } catch (e: CancellationException) {
                // Rethrown so a cancelled load, such as when the view is destroyed, does not show
                // the error message.
                throw e
            } catch (e: Exception) {
                binding.tvError.text = "Stations load cheyyaan kazhinjilla.\nInternet connection check cheyyuka."
                binding.tvError.visibility = View.VISIBLE
            } finally {
                // Safe calls are used because cancellation can reach here after onDestroyView has
                // already cleared the binding.
                _binding?.progressBar?.visibility = View.GONE
                _binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference avoids holding the destroyed view hierarchy while the fragment
        // lives on.
        _binding = null
    }

    companion object {
        private const val ARG_API_URL = "api_url"

        fun newInstance(apiUrl: String) = StationListFragment().apply {
            arguments = Bundle().apply { putString(ARG_API_URL, apiUrl) }
        }
    }
}
