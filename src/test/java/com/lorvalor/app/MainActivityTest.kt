package com.lorvalor.app

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.lorvalor.app.ui.HomeFragment
import com.lorvalor.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule val backend = BackendRule()

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }

    private fun setNotificationsEnabled(activity: MainActivity, enabled: Boolean) =
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?

    private fun AlertDialog.click(which: Int) {
        getButton(which).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun notificationBellFollowsNotificationState() {
        val controller = start()
        val activity = controller.get()
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
        shadowOf(activity).nextStartedActivity // the permission request
        val bell = activity.binding.toolbar.menu.findItem(R.id.action_notifications).actionView!!
        val badge = bell.findViewById<View>(R.id.notifBadge)!!

        setNotificationsEnabled(activity, true)
        controller.pause().resume()
        assertEquals(View.GONE, badge.visibility)
        bell.performClick()
        assertEquals(activity.getString(R.string.notif_enabled), ShadowToast.getTextOfLatestToast())
        assertNull(latestDialog())

        setNotificationsEnabled(activity, false)
        controller.pause().resume()
        assertEquals(View.VISIBLE, badge.visibility)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_notifications, 0)
        latestDialog()!!.click(DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun exitAsksAndFinishesOnYes() {
        val activity = start().get()
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_exit, 0)
        val dialog = latestDialog()!!
        assertEquals(activity.getString(R.string.exit_confirm), shadowOf(dialog).title)
        dialog.click(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)

        activity.binding.bottomNav.selectedItemId = R.id.nav_exit
        assertTrue(latestDialog() !== dialog)
        latestDialog()!!.click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        assertEquals(R.id.nav_home, activity.binding.bottomNav.selectedItemId)
    }

    @Test
    fun backClosesDrawerThenPopsThenAsksToExit() {
        val activity = start().get()
        val back = { activity.onBackPressedDispatcher.onBackPressed(); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_favorites, 0)
        ShadowLooper.idleMainLooper()
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)

        back()
        // Robolectric draws no frames, so the drawer's closing slide is stepped here as drawing would
        repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); activity.binding.drawerLayout.computeScroll() }
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        back()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HomeFragment)
        assertNull(latestDialog())

        back()
        assertEquals(activity.getString(R.string.exit_confirm), shadowOf(latestDialog()!!).title)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun drawerHeaderShowsVersionName() {
        val activity = start().get()
        val header = activity.binding.navigationView.getHeaderView(0)
        assertEquals("v1.0", header.findViewById<TextView>(R.id.tvNavVersion)!!.text.toString())
    }
}
