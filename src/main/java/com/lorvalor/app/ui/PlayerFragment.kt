/*
 * Shows a full-screen player for the station held in an activity-scoped view model and sends pause
 * and stop commands to the playback service as start-service intents. While the view is at least
 * started, two collectors copy the current station and the playing flag onto the title, logo,
 * favorite icon, status text, status dot and nine wave bars. A null station pops this fragment off
 * the back stack. The wave AnimatorSet is the fragment's only animation state and is cancelled
 * before the binding is cleared.
 */
package com.lorvalor.app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide
import com.lorvalor.app.R
import com.lorvalor.app.data.FavoritesManager
import com.lorvalor.app.databinding.FragmentPlayerFullBinding
import com.lorvalor.app.service.RadioPlayerService

import kotlinx.coroutines.launch

class PlayerFragment : Fragment() {

    private var _binding: FragmentPlayerFullBinding? = null
    /**
     * Throws outside onCreateView to onDestroyView. The collectors run on viewLifecycleOwner, so
     * they stop before _binding is nulled.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the station and playing state are shared with other fragments and
     * outlive this one.
     */
    private val viewModel: RadioViewModel by activityViewModels()

    /**
     * Null while the waves are idle. It is kept so a restart can cancel the old set and
     * onDestroyView can stop it.
     */
    private var waveAnimator: AnimatorSet? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerFullBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.btnFavorite.setOnClickListener {
            // With no station there is nothing to toggle, so the tap is ignored.
            val station = viewModel.currentStation.value ?: return@setOnClickListener
            val ctx = requireContext()
            // The state is read from FavoritesManager on each tap. Nothing observes favorites, so
            // the icon is updated directly here.
            if (FavoritesManager.isFavorite(ctx, station.id)) {
                FavoritesManager.removeFavorite(ctx, station)
                updateFavoriteIcon(false)
            } else {
                FavoritesManager.addFavorite(ctx, station)
                updateFavoriteIcon(true)
            }
        }

        binding.btnPlayerPlayPause.setOnClickListener {
            // The service toggles playback on the pause action; the UI state is flipped to match
            requireContext().startService(Intent(requireContext(), RadioPlayerService::class.java).apply {
                action = "com.lorvalor.app.ACTION_PAUSE"
            })
            // The flag is inverted from its current value, and the isPlaying collector then
            // redraws the button, status and waves.
            viewModel.setIsPlaying(!viewModel.isPlaying.value)
        }

        binding.btnPlayerStop.setOnClickListener {
            requireContext().startService(Intent(requireContext(), RadioPlayerService::class.java).apply {
                action = "com.lorvalor.app.ACTION_STOP"
            })
            // Clearing the station leaves the player through the currentStation collector.
            viewModel.stopPlayback()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched on
            // return, receiving the current values again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.currentStation.collect { station ->
                        station ?: run {
                            // The return ends only this emission, and the collector keeps running
                            // until the lifecycle stops it.
                            parentFragmentManager.popBackStack()
                            return@collect
                        }
                        binding.tvPlayerTitle.text = station.title

                        Glide.with(this@PlayerFragment)
                            .load(station.imageUrl)
                            .placeholder(R.drawable.ic_radio)
                            .circleCrop()
                            .into(binding.ivPlayerLogo)

                        // The favorite check runs on every station emission, so a change made
                        // elsewhere shows on the next emission or restart.
                        val isFav = FavoritesManager.isFavorite(requireContext(), station.id)
                        updateFavoriteIcon(isFav)
                    }
                }

                launch {
                    viewModel.isPlaying.collect { playing ->
                        binding.btnPlayerPlayPause.setImageResource(
                            if (playing) R.drawable.ic_pause_notif else R.drawable.ic_play_notif
                        )
                        binding.tvPlayerStatus.text = if (playing) "Now Playing" else "Paused"

                        val color = if (playing) Color.parseColor("#4CAF50") else Color.GRAY
                        // mutate() keeps the colour change from reaching other views that share
                        // this drawable. Backgrounds that are not GradientDrawable keep their
                        // colour.
                        val bg = binding.statusDot.background.mutate()
                        if (bg is GradientDrawable) bg.setColor(color)

                        if (playing) startWaveAnimation() else stopWaveAnimation()
                    }
                }
            }
        }
    }

    private fun startWaveAnimation() {
        val views = listOf(
            binding.wave1, binding.wave2, binding.wave3, binding.wave4,
            binding.wave5, binding.wave6, binding.wave7, binding.wave8, binding.wave9
        )
        // Each duration pairs with the bar at the same index. With startDelay i * 60, wave4 waits
        // 180 ms and then cycles every 600 ms, which keeps the bars out of phase.
        val durations = listOf(400L, 500L, 350L, 600L, 450L, 550L, 380L, 480L, 420L)

        val animators = views.mapIndexed { i, view ->
            ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1f, 0.3f).apply {
                duration = durations[i]
                repeatCount = ValueAnimator.INFINITE
                startDelay = i * 60L
                interpolator = AccelerateDecelerateInterpolator()
            }
        }

        // A collector restart calls this again while the waves still run; the old set is replaced.
        waveAnimator?.cancel()
        waveAnimator = AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    private fun stopWaveAnimation() {
        waveAnimator?.cancel()
        waveAnimator = null
        // cancel() leaves bars at their mid-cycle scale, so each bar is reset to the 0.3 resting
        // height.
        listOf(
            binding.wave1, binding.wave2, binding.wave3, binding.wave4,
            binding.wave5, binding.wave6, binding.wave7, binding.wave8, binding.wave9
        ).forEach { it.scaleY = 0.3f }
    }

    private fun updateFavoriteIcon(isFav: Boolean) {
        binding.btnFavorite.setImageResource(
            if (isFav) R.drawable.ic_favorite_filled else R.drawable.ic_favorite
        )
    }

    override fun onDestroyView() {
        // Cancelled before the binding is released so the animators stop driving views of the
        // destroyed hierarchy.
        waveAnimator?.cancel()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the shared view model.
         */
        fun newInstance() = PlayerFragment()
    }
}
