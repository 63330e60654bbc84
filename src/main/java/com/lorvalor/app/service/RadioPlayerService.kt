/*
 * Streams a station URL through a MediaPlayer that is prepared asynchronously, while keeping a
 * notification whose buttons send pause and stop intents back to this same service. A play request
 * always discards the old player first, then posts the notification and starts preparing;
 * onPrepared starts the audio only if no pause arrived in between. The fields player, prepared,
 * playing and stationName are shared by every path, and all but stationName are reset together in
 * releasePlayer. Blank URLs, player errors and the Stop button all end in stopPlayback, which ends
 * the service.
 */
package com.lorvalor.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lorvalor.app.R
import com.lorvalor.app.ui.MainActivity

/**
 * Plays one stream at a time with MediaPlayer, as a foreground service with a Pause/Play and Stop
 * notification. Driven only by startService intents (play, pause toggle, stop); not bound.
 * The "extra_station_image" extra is accepted but not used.
 */
class RadioPlayerService : Service() {

    /**
     * Null while nothing is loaded; it is replaced on each play request.
     */
    private var player: MediaPlayer? = null

    /** start() and pause() are only legal once the current player has been prepared. */
    private var prepared = false

    /** The requested state: drives the notification and whether onPrepared starts playback. */
    private var playing = false
    /**
     * The title shown in the notification. releasePlayer leaves it alone, so only a new play
     * request changes it.
     */
    private var stationName = ""

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist from API 26 on, and this channel must exist before any
        // notification is posted with CHANNEL_ID. IMPORTANCE_LOW shows the notification without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, "Radio playback", NotificationManager.IMPORTANCE_LOW
            )
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action does nothing.
        when (intent?.action) {
            ACTION_PLAY -> play(
                intent.getStringExtra("extra_stream_url"),
                intent.getStringExtra("extra_station_name").orEmpty()
            )
            ACTION_PAUSE -> togglePause()
            ACTION_STOP -> stopPlayback()
        }
        // With START_NOT_STICKY, a service killed by the system is not recreated with a null
        // intent.
        return START_NOT_STICKY
    }

    private fun play(url: String?, name: String) {
        // releasePlayer clears playing, so it has to run before playing is set to true below.
        releasePlayer()
        if (url.isNullOrBlank()) {
            stopPlayback()
            return
        }
        stationName = name
        playing = true
        // The notification goes up before preparing, so it already reads "Now Playing" while the
        // stream is still loading.
        startForeground(NOTIFICATION_ID, buildNotification())

        val mp = MediaPlayer()
        // The player is stored before preparing so that a pause during preparation reaches
        // togglePause with this player.
        player = mp
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mp.setDataSource(url)
            mp.setOnPreparedListener {
                prepared = true
                // A pause that arrived while preparing keeps the stream from starting.
                if (playing) it.start()
                updateNotification()
            }
            // Returning true marks the error as handled, so no completion callback follows.
            mp.setOnErrorListener { _, _, _ ->
                stopPlayback()
                true
            }
            // prepareAsync returns at once; for a network stream, onPrepared can come much later.
            mp.prepareAsync()
        } catch (e: Exception) {
            // Bad URL, unreadable source or wrong player state: stop instead of crashing.
            stopPlayback()
        }
    }

    /**
     * Pauses when playing, otherwise starts the existing player again. Without a player there is
     * nothing to toggle, so the service stops.
     */
    private fun togglePause() {
        // The return inside run leaves togglePause itself, not just the lambda.
        val mp = player ?: run {
            stopSelf()
            return
        }
        // The flag flips even before the player is prepared. One toggle during preparation sets
        // playing to false, so onPrepared will not start; a second toggle sets it back to true,
        // and onPrepared then starts playback.
        playing = !playing
        if (prepared) {
            if (playing) mp.start() else mp.pause()
        }
        updateNotification()
    }

    /**
     * Releases the player, drops the notification and ends the service.
     */
    private fun stopPlayback() {
        // The player is released first so that the stopped service holds none.
        releasePlayer()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        stopSelf()
    }

    private fun releasePlayer() {
        player?.release()
        player = null
        prepared = false
        playing = false
    }

    private fun updateNotification() {
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification())
    }

    private fun buildNotification(): Notification {
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras.
        // FLAG_IMMUTABLE, available from API 23, stops the receiving side from filling the intent
        // in.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a second
        // copy.
        val openApp = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            flags
        )
        // Different actions and request codes 1 and 2 keep the toggle and stop PendingIntents
        // apart.
        val toggle = PendingIntent.getService(
            this, 1, Intent(this, RadioPlayerService::class.java).setAction(ACTION_PAUSE), flags
        )
        val stop = PendingIntent.getService(
            this, 2, Intent(this, RadioPlayerService::class.java).setAction(ACTION_STOP), flags
        )
        // The notification is rebuilt from the fields on every change. The title comes from
        // stationName, and the text plus the first action's icon and label come from playing. Only
        // a playing notification is ongoing, so a paused one can be swiped away, and
        // setOnlyAlertOnce keeps updates from alerting again.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_radio_notif)
            .setContentTitle(stationName)
            .setContentText(if (playing) "Now Playing" else "Paused")
            .setContentIntent(openApp)
            .setOngoing(playing)
            .setOnlyAlertOnce(true)
            .addAction(
                if (playing) R.drawable.ic_pause_notif else R.drawable.ic_play_notif,
                if (playing) "Pause" else "Play",
                toggle
            )
            .addAction(R.drawable.ic_stop_notif, "Stop", stop)
            .build()
    }

    override fun onDestroy() {
        // This releases the player even when the service ends without a stop intent.
        releasePlayer()
        super.onDestroy()
    }

    private companion object {
        const val ACTION_PLAY = "com.lorvalor.app.ACTION_PLAY"
        const val ACTION_PAUSE = "com.lorvalor.app.ACTION_PAUSE"
        const val ACTION_STOP = "com.lorvalor.app.ACTION_STOP"
        const val CHANNEL_ID = "radio_playback"
        const val NOTIFICATION_ID = 1
    }
}
