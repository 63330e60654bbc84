/*
 * Shows a home screen with an auto-advancing hero pager and a three-column grid of category cards,
 * both decorated with station images. Images are first read from the activity-scoped view model;
 * any category still missing one is fetched from the backend in a coroutine, stored back in the
 * view model and pushed into the category adapter, and also into the hero adapter when a slide
 * shares that category's apiUrl. The slider timer runs on a main-thread handler from view creation
 * until onDestroyView removes it, just before the binding is cleared.
 */
package com.lorvalor.app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvalor.app.data.api.RetrofitClient
import com.lorvalor.app.databinding.FragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home tab: auto-scroll hero slider + 3-column category cards
 * with station images. Tapping a card navigates to that category.
 */
class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read while _binding is null, which is the case before onCreateView and after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so images cached here outlive this fragment's view and are
     * reused when it is recreated.
     */
    private val viewModel: RadioViewModel by activityViewModels()
    private lateinit var heroAdapter: HeroSliderAdapter
    private lateinit var categoryAdapter: CategoryAdapter

    // Hero slider auto-scroll
    private val handler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null

    // Data model for a hero slide
    data class HeroSlide(
        val title: String,
        val subtitle: String,
        val colorHex: String,   // background color
        val apiUrl: String      // key for the cached category image
    )

    /**
     * A slide only gets a fetched image when its apiUrl equals some category's apiUrl; the list
     * must not be empty because auto-scroll takes a modulo of its size.
     */
    private val heroSlides = listOf(
        HeroSlide(
            title = "Malayalam Radio",
            subtitle = "Best Malayalam FM stations",
            colorHex = "#2E7D32",
            apiUrl = "https://stations.example/admin/api.php?category=malayalam"
        ),
        HeroSlide(
            title = "Hindi Hits",
            subtitle = "Top Bollywood songs",
            colorHex = "#E65100",
            apiUrl = "https://stations.example/admin/api.php?category=hindi"
        ),
        HeroSlide(
            title = "Best of Tamil",
            subtitle = "Melodies from Kollywood",
            colorHex = "#C62828",
            apiUrl = "https://stations.example/admin/api.php?category=tamil"
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With any other host nothing is set up, so no auto-scroll is ever posted.
        val mainActivity = activity as? MainActivity ?: return

        setupHero()
        setupCategories(mainActivity)
        loadCategoryImages(mainActivity)
    }

    // ── Hero Slider ───────────────────────────────────────────────────────────

    private fun setupHero() {
        heroAdapter = HeroSliderAdapter(heroSlides)
        binding.vpHero.adapter = heroAdapter

        // Apply any images already cached in the view model
        heroSlides.forEachIndexed { index, slide ->
            viewModel.getCategoryImage(slide.apiUrl)?.let {
                heroAdapter.updateImage(index, it)
            }
        }

        // Auto-scroll every 3.5 seconds
        autoScrollRunnable = object : Runnable {
            override fun run() {
                // Returning here without reposting ends the loop if the view is gone before the
                // callback is removed.
                val binding = _binding ?: return
                // With 3 slides and the pager on item 2, next is (2 + 1) % 3 = 0, so it wraps back
                // to the first slide.
                val next = (binding.vpHero.currentItem + 1) % heroSlides.size
                binding.vpHero.setCurrentItem(next, true)
                // Re-posting itself keeps the cycle going after the single initial post below.
                handler.postDelayed(this, 3500L)
            }
        }
        handler.postDelayed(autoScrollRunnable!!, 3500L)
    }

    // ── Category cards ────────────────────────────────────────────────────────

    private fun setupCategories(mainActivity: MainActivity) {
        categoryAdapter = CategoryAdapter(mainActivity.categories) { category ->
            mainActivity.navigateToCategory(category)
        }
        binding.rvCategories.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvCategories.adapter = categoryAdapter

        // Apply pre-fetched images
        mainActivity.categories.forEachIndexed { index, category ->
            viewModel.getCategoryImage(category.apiUrl)?.let {
                categoryAdapter.updateCategoryImage(index, it)
            }
        }
    }

    // ── Load missing category images from backend ─────────────────────────────

    private fun loadCategoryImages(mainActivity: MainActivity) {
        mainActivity.categories.forEachIndexed { index, category ->
            if (viewModel.getCategoryImage(category.apiUrl) == null) {
                // The view lifecycle scope cancels these requests when the view is destroyed, so
                // no result reaches adapters of a dead view.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val stations = withContext(Dispatchers.IO) {
                            RetrofitClient.apiService.getStations(category.apiUrl)
                        }
                        // The first station's image stands for the whole category; an empty list
                        // or a blank URL leaves the card unchanged.
                        val imageUrl = stations.firstOrNull()?.imageUrl
                        if (!imageUrl.isNullOrBlank()) {
                            viewModel.setCategoryImage(category.apiUrl, imageUrl)
                            categoryAdapter.updateCategoryImage(index, imageUrl)
                            // Also refresh matching hero slide
                            val heroIdx = heroSlides.indexOfFirst { it.apiUrl == category.apiUrl }
                            // indexOfFirst gives -1 when no slide shares the URL, so only a
                            // matching slide is updated.
                            if (heroIdx >= 0) heroAdapter.updateImage(heroIdx, imageUrl)
                        }
                    } catch (_: Exception) {
                        // Load failures are ignored; the card keeps its current look
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The pending scroll is removed before the binding is cleared, so no scroll step runs in
        // between.
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
        _binding = null
    }
}
