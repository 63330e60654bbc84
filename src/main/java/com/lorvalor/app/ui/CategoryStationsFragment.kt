/*
 * Shows one category's stations in a three-column grid, loaded from the API URL stored in the
 * fragment arguments. On view creation it reuses stations cached in the activity-scoped
 * RadioViewModel and fetches them only when no cache exists; swipe-to-refresh always refetches and
 * recaches. Tapping a station asks the view model to play it, starts RadioPlayerService with the
 * stream details and opens the player screen. While the view is at least STARTED, the view model's
 * current station is passed to the adapter so the playing item can be marked.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvalor.app.R
import com.lorvalor.app.data.api.RetrofitClient
import com.lorvalor.app.data.model.Category
import com.lorvalor.app.databinding.FragmentCategoryStationsBinding
import com.lorvalor.app.service.RadioPlayerService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryStationsFragment : Fragment() {

    private var _binding: FragmentCategoryStationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: RadioViewModel by activityViewModels()
    private lateinit var adapter: StationGridAdapter

    /**
     * Falls back to an empty string when the arguments or key are missing; newInstance is what
     * sets this key.
     */
    private val apiUrl: String
        get() = arguments?.getString(ARG_API_URL) ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryStationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = StationGridAdapter { station ->
            viewModel.playStation(station)
            // Also start the player service
            val intent = Intent(requireContext(), RadioPlayerService::class.java).apply {
                action = "com.lorvalor.app.ACTION_PLAY"
                putExtra("extra_stream_url", station.streamUrl)
                putExtra("extra_station_name", station.title)
                putExtra("extra_station_image", station.imageUrl)
            }
            requireContext().startService(intent)
            (requireActivity() as MainActivity).navigateToPlayer()
        }

        binding.rvStations.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvStations.adapter = adapter

        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on
        // return, so the adapter gets the latest station again after a stop.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentStation.collect { station ->
                    adapter.setCurrentPlaying(station?.id)
                }
            }
        }

        // The cache is keyed by apiUrl; null means this URL has not been loaded yet.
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
                val stations = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.getStations(apiUrl)
                }
                viewModel.cacheStations(apiUrl, stations)
                adapter.submitList(stations)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                binding.tvError.text = getString(R.string.error_load_stations)
                binding.tvError.visibility = View.VISIBLE
            } finally {
                // Uses _binding with safe calls because this finally block can run after
                // onDestroyView, when binding would throw.
                _binding?.progressBar?.visibility = View.GONE
                _binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    companion object {
        private const val ARG_API_URL = "api_url"

        fun newInstance(category: Category) = CategoryStationsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_API_URL, category.apiUrl)
            }
        }
    }
}
