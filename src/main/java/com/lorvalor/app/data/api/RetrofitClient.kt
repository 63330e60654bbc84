/*
 * Holds the one Retrofit-built ApiService, which parses JSON with Gson.
 */
package com.lorvalor.app.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Retrofit rejects a base URL that does not end in a slash, and relative paths are appended
     * after it.
     */
    private const val BASE_URL = "https://stations.example/"

    /**
     * Built on first use and shared by every caller.
     */
    val apiService: ApiService by lazy {
        // by lazy is synchronized by default, so simultaneous first calls still build only one
        // instance.
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
