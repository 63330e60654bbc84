/*
 * Holds the shared playback state, the current station and a playing flag, as read-only StateFlows
 * that observers collect and only this class writes. It also keeps in-memory caches of station
 * lists and category images, both keyed by API URL. cacheStations fills the image cache from the
 * first station it is given, so a category has an image once its list is loaded.
 */
package com.lorvalor.app.ui

import androidx.lifecycle.ViewModel

import com.lorvalor.app.data.model.RadioStation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RadioViewModel : ViewModel() {

    private val _currentStation = MutableStateFlow<RadioStation?>(null)
    val currentStation: StateFlow<RadioStation?> = _currentStation.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    // Cache gia tous stathmous ana API URL
    private val stationsCache = mutableMapOf<String, List<RadioStation>>()

    // Cache gia tin ikona tis kathe kategorias ana API URL
    private val categoryImageCache = mutableMapOf<String, String>()

    fun getCachedStations(apiUrl: String): List<RadioStation>? = stationsCache[apiUrl]

    fun cacheStations(apiUrl: String, stations: List<RadioStation>) {
        stationsCache[apiUrl] = stations
        // An empty list, or a null or blank first image, leaves any earlier image entry for that
        // URL unchanged.
        stations.firstOrNull()?.imageUrl?.takeIf { it.isNotBlank() }?.let {
            categoryImageCache[apiUrl] = it
        }
    }

    fun getCategoryImage(apiUrl: String): String? = categoryImageCache[apiUrl]
    fun setCategoryImage(apiUrl: String, imageUrl: String) {
        categoryImageCache[apiUrl] = imageUrl
    }

    fun playStation(station: RadioStation) {
        // The station is set before the flag, so an observer that sees isPlaying turn true can
        // already read the new station.
        _currentStation.value = station
        _isPlaying.value = true
    }

    fun setIsPlaying(playing: Boolean) {
        _isPlaying.value = playing
    }

    fun stopPlayback() {
        _currentStation.value = null
        _isPlaying.value = false
    }
}
