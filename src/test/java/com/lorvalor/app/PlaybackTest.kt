package com.lorvalor.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvalor.app.service.RadioPlayerService
import com.lorvalor.app.ui.CategoryStationsFragment
import com.lorvalor.app.ui.MainActivity
import com.lorvalor.app.ui.PlayerFragment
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    @get:Rule val backend = BackendRule()

    private val players = mutableListOf<ShadowMediaPlayer>()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tap(id: Int) { activity.findViewById<View>(id).performClick(); idle() }
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun sent(): Intent = shadowOf(activity.application).nextStartedService
    private fun tile(pos: Int = 0) =
        activity.findViewById<RecyclerView>(R.id.rvStations).findViewHolderForAdapterPosition(pos)!!.itemView

    /** Home -> first category -> first station tile; returns the intent the app sent. */
    private fun playFirstStation(): Intent {
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        val rvCategories = activity.findViewById<RecyclerView>(R.id.rvCategories)
        waitFor { rvCategories.findViewHolderForAdapterPosition(0) != null }
        rvCategories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.findViewById<RecyclerView?>(R.id.rvStations)?.findViewHolderForAdapterPosition(0) != null }
        tile().performClick()
        idle()
        return sent()
    }

    /** The test hosts the service, as Robolectric does not run started services. */
    private fun host(intent: Intent, known: Boolean = true): ServiceController<RadioPlayerService> {
        val url = intent.getStringExtra("extra_stream_url")!!
        if (known) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(100000, 0))
        return Robolectric.buildService(RadioPlayerService::class.java, intent).create().startCommand(0, 1)
            .also { idle() }
    }

    private fun notificationManager() =
        shadowOf(activity.getSystemService(NotificationManager::class.java))

    @Test
    fun tappingStationPlaysItInServiceAndMarksTile() {
        val intent = playFirstStation()
        val station = activity.viewModel.currentStation.value!!
        assertEquals("ml1", station.id)
        assertEquals("com.lorvalor.app.ACTION_PLAY", intent.action)
        assertEquals(station.streamUrl, intent.getStringExtra("extra_stream_url"))
        assertEquals(station.title, intent.getStringExtra("extra_station_name"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("player") is PlayerFragment)
        assertEquals(station.title, text(R.id.tvPlayerTitle))
        assertEquals("Now Playing", text(R.id.tvPlayerStatus))

        val service = host(intent).get()
        assertEquals(DataSource.toDataSource(station.streamUrl), players.single().dataSource)
        assertEquals(State.STARTED, players.single().state)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(station.title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        tap(R.id.btnBack)
        val indicator = tile().findViewById<ImageView>(R.id.ivPlayIndicator)
        assertEquals(R.drawable.ic_pause, shadowOf(indicator.drawable).createdFromResId)
    }

    @Test
    fun playerControlsPauseResumeAndStop() {
        val controller = host(playFirstStation())
        val service = controller.get()
        val actions = shadowOf(service).lastForegroundNotification.actions
        assertEquals("com.lorvalor.app.ACTION_PAUSE", shadowOf(actions[0].actionIntent).savedIntent.action)
        assertEquals("com.lorvalor.app.ACTION_STOP", shadowOf(actions[1].actionIntent).savedIntent.action)

        tap(R.id.btnPlayerPlayPause)
        assertEquals("Paused", text(R.id.tvPlayerStatus))
        val pause = sent()
        assertEquals("com.lorvalor.app.ACTION_PAUSE", pause.action)
        controller.withIntent(pause).startCommand(0, 2)
        assertEquals(State.PAUSED, players.single().state)
        controller.withIntent(pause).startCommand(0, 3)
        assertEquals(State.STARTED, players.single().state)

        tap(R.id.btnPlayerStop)
        val stop = sent()
        assertEquals("com.lorvalor.app.ACTION_STOP", stop.action)
        assertNull(activity.viewModel.currentStation.value)
        assertNull(activity.supportFragmentManager.findFragmentByTag("player"))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CategoryStationsFragment)
        controller.withIntent(stop).startCommand(0, 4)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(notificationManager().allNotifications.isEmpty())
    }

    @Test
    fun pauseAfterLeavingAndReturningStillsEveryWaveBar() {
        playFirstStation()
        // Frames now come only when the clock moves, so the waves restarted here still run on return.
        ShadowChoreographer.setPaused(true)
        tap(R.id.btnPlayerPlayPause)
        tap(R.id.btnPlayerPlayPause)
        controller.pause().stop().start().resume()

        tap(R.id.btnPlayerPlayPause)
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val waves = listOf(R.id.wave1, R.id.wave2, R.id.wave3, R.id.wave4, R.id.wave5, R.id.wave6, R.id.wave7, R.id.wave8, R.id.wave9)
        assertEquals(waves.map { 0.3f }, waves.map { activity.findViewById<View>(it).scaleY })
    }

    @Test
    fun miniPlayerShowsAfterBackAndControlsPlayback() {
        playFirstStation()
        val title = activity.viewModel.currentStation.value!!.title
        tap(R.id.btnBack)
        assertEquals(View.VISIBLE, activity.binding.miniPlayer.visibility)
        assertEquals(title, activity.binding.tvMiniPlayerTitle.text.toString())

        tap(R.id.btnMiniPlayPause)
        assertEquals("com.lorvalor.app.ACTION_PAUSE", sent().action)
        assertFalse(activity.viewModel.isPlaying.value)

        tap(R.id.miniPlayer)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("player")?.isVisible == true)
        tap(R.id.btnBack)

        tap(R.id.btnMiniStop)
        assertEquals("com.lorvalor.app.ACTION_STOP", sent().action)
        assertEquals(View.GONE, activity.binding.miniPlayer.visibility)
    }

    @Test
    fun unopenableStreamStopsServiceInsteadOfCrashing() {
        val service = host(playFirstStation(), known = false).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(notificationManager().allNotifications.isEmpty())
    }
}
