package com.lorvalor.app.data.model

/**
 * One station as the backend lists it. Gson fills it from JSON objects with exactly these keys;
 * imageUrl may be missing or null.
 */
data class RadioStation(
    val id: String,
    val title: String,
    val streamUrl: String,
    val imageUrl: String?
)
