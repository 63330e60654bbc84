/*
 * Fetches the newest published version from the backend and compares it with the installed version
 * code. When the backend's version is newer, it switches to the main thread and offers a dialog
 * whose positive button opens the version's updateUrl in whatever app handles it. The network
 * request runs in the caller's coroutine context, and only the dialog part runs on
 * Dispatchers.Main.
 */
package com.lorvalor.app.data

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.lorvalor.app.R
import com.lorvalor.app.data.api.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateChecker {

    /**
     * Asks the backend for the latest version and, only when its versionCode is greater than the
     * installed one, shows an update dialog on the main thread. Call it off the main thread. Any
     * failure is silent.
     */
    suspend fun checkForUpdate(activity: Activity) {
        try {
            val latest = RetrofitClient.apiService.getLatestVersion()
            // getLongVersionCode combines the major and minor version codes into one Long, so it
            // can be compared directly with the backend's Long.
            @Suppress("DEPRECATION")
            val installed = PackageInfoCompat.getLongVersionCode(
                activity.packageManager.getPackageInfo(activity.packageName, 0)
            )
            // An equal or lower backend version returns here. With installed 12, a backend
            // versionCode of 12 shows nothing, while 13 shows the dialog.
            if (latest.versionCode <= installed) return
            withContext(Dispatchers.Main) {
                // The activity may have gone away while the request was running.
                if (activity.isFinishing || activity.isDestroyed) return@withContext
                // Building and showing the dialog must happen on the main thread, which is why it
                // sits inside withContext(Dispatchers.Main).
                AlertDialog.Builder(activity)
                    .setTitle("Update available")
                    .setMessage("Version ${latest.versionName} is available. Update now?")
                    .setPositiveButton("Update") { _, _ ->
                        try {
                            // When no app can open the URL, ActivityNotFoundException is ignored,
                            // so the tap only closes the dialog.
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(latest.updateUrl))
                            )
                        } catch (_: ActivityNotFoundException) {
                        }
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
        } catch (_: Exception) {
            // No update prompt on any failure
        }
    }
}
