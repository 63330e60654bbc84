package com.lorvalor.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.lorvalor.app.data.UpdateChecker
import com.lorvalor.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {

    private val data = TemporaryFolder()
    private val backend = BackendRule { data.root.toPath() }
    @get:Rule val rules: RuleChain = RuleChain.outerRule(data).around(backend)

    private fun serveVersion(code: Int) = File(data.root, "version.json").writeText(
        """{"versionCode": $code, "versionName": "1.$code", "updateUrl": "https://stations.example/app/update.php"}"""
    )

    /** Runs a check as MainActivity does, on the IO dispatcher, until it has returned. */
    private fun check(activity: MainActivity) {
        val job = CoroutineScope(Dispatchers.IO).launch { UpdateChecker.checkForUpdate(activity) }
        waitFor { job.isCompleted }
    }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?

    @Test
    fun newerVersionOffersTheUpdateLink() {
        serveVersion(2)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { latestDialog() != null }

        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://stations.example/app/update.php", started.dataString)
    }

    @Test
    fun sameVersionOrUnreachableBackendShowsNothing() {
        serveVersion(1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        check(activity)
        assertEquals(true, backend.server.requestCount("/admin/version.php") >= 1)
        assertNull(latestDialog())

        backend.server.stop()
        serveVersion(2)
        check(activity)
        assertNull(latestDialog())
    }
}
