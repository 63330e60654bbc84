package com.lorvalor.app.data.model

/**
 * The latest published app version, as answered by admin/version.php.
 */
data class VersionInfo(
    val versionCode: Long,
    val versionName: String,
    val updateUrl: String
)
