/*
 * Declares the backend's two GET calls, which Retrofit implements and whose JSON is turned into
 * the model classes. An absolute @Url replaces the base URL, while getLatestVersion's path is
 * resolved against it.
 */
package com.lorvalor.app.data.api

import com.lorvalor.app.data.model.RadioStation
import com.lorvalor.app.data.model.VersionInfo
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    /**
     * Each category has its own full URL, so it is passed whole instead of a relative path.
     */
    @GET
    suspend fun getStations(@Url url: String): List<RadioStation>

    @GET("admin/version.php")
    suspend fun getLatestVersion(): VersionInfo
}
