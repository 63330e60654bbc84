package com.lorvalor.app.data.model

/**
 * A station category: its display name, the URL that lists its stations, and its card color.
 */
data class Category(
    val name: String,
    val apiUrl: String,
    val colorHex: String
)
