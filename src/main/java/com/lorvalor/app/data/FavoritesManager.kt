/*
 * Keeps the favourite stations in private SharedPreferences. No copy is held in memory, so every
 * query and every change reads and decodes the whole stored array again. Each add or remove then
 * writes the whole array back, which keeps the stored order equal to the order of adding.
 */
package com.lorvalor.app.data

import android.content.Context
import com.google.gson.Gson
import com.lorvalor.app.data.model.RadioStation

/**
 * Favorite stations, stored as one Gson JSON array in SharedPreferences so they survive a
 * restart. Stations are matched by id.
 */
object FavoritesManager {

    private const val PREFS_NAME = "favorites"
    private const val KEY_STATIONS = "favorite_stations"
    /**
     * A single Gson instance is shared by reading and writing, so both sides map the same
     * RadioStation fields.
     */
    private val gson = Gson()

    fun isFavorite(context: Context, stationId: String): Boolean =
        getFavorites(context).any { it.id == stationId }

    /**
     * Does nothing when a station with the same id is already saved.
     */
    fun addFavorite(context: Context, station: RadioStation) {
        val favorites = getFavorites(context)
        // The new station goes to the end of the list. Re-adding a removed station therefore moves
        // it last: with [a, b], removing a and adding it again gives [b, a].
        if (favorites.none { it.id == station.id }) save(context, favorites + station)
    }

    fun removeFavorite(context: Context, station: RadioStation) {
        save(context, getFavorites(context).filterNot { it.id == station.id })
    }

    /**
     * In the order they were added. Missing or unreadable data gives an empty list.
     */
    fun getFavorites(context: Context): List<RadioStation> {
        val json = prefs(context).getString(KEY_STATIONS, null) ?: return emptyList()
        return try {
            // Gson returns null for an empty JSON input, and the ?: turns that into an empty list
            // too.
            gson.fromJson(json, Array<RadioStation>::class.java)?.toList() ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    private fun save(context: Context, stations: List<RadioStation>) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediately following getFavorites already sees the change.
        prefs(context).edit().putString(KEY_STATIONS, gson.toJson(stations)).apply()
    }

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
