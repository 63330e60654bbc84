package com.lorvalor.app

import android.os.Looper
import backend.StationsServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.nio.file.Paths

/** The data files of the stand-in backend in stubs/. */
val stubData: Path get() = Paths.get(System.getProperty("stub.data"))

/**
 * Runs the stand-in backend on port 443 for each test; the test JVM's hosts file points
 * stations.example at it.
 */
class BackendRule(private val dataDir: () -> Path = { stubData }) : ExternalResource() {
    lateinit var server: StationsServer

    override fun before() {
        server = StationsServer.start(dataDir(), 443)
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [condition] holds, while background work goes on. */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}
