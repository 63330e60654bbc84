package com.lorvalor.app

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvalor.app.ui.CategoryStationsFragment
import com.lorvalor.app.ui.HomeFragment
import com.lorvalor.app.ui.MainActivity
import com.lorvalor.app.ui.StationListFragment
import com.lorvalor.app.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @get:Rule val backend = BackendRule()

    private val hindiTitles = listOf("Desi Dhun Radio", "Sur Sangam 24x7", "Purani Yaadein")
    private val hindiPath = "/admin/api.php?category=hindi"

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    private fun MainActivity.back() { onBackPressedDispatcher.onBackPressed(); idle() }

    private fun MainActivity.tapCategory(index: Int): View {
        findViewById<RecyclerView>(R.id.rvCategories).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
        assertTrue(screen() is CategoryStationsFragment)
        return screen()!!.requireView()
    }

    private fun titles(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map {
        rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvStationName)?.text?.toString()
    }

    /** What a completed pull does; the layout fires it only at the end of an animation Robolectric does not draw. */
    private fun pullToRefresh(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun categoryCardShowsItsStationsInGridLoadedOnceUntilPulledToRefresh() {
        val activity = start()
        // Home fetches each category once for its card image.
        waitFor { activity.viewModel.getCategoryImage(activity.categories[1].apiUrl) != null }
        val before = backend.server.requestCount(hindiPath)

        var view = activity.tapCategory(1)
        val rv = view.findViewById<RecyclerView>(R.id.rvStations)
        waitFor { titles(rv) == hindiTitles }
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(before + 1, backend.server.requestCount(hindiPath))

        activity.back()
        assertTrue(activity.screen() is HomeFragment)
        view = activity.tapCategory(1)
        waitFor { titles(view.findViewById(R.id.rvStations)) == hindiTitles }
        assertEquals(before + 1, backend.server.requestCount(hindiPath))

        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        pullToRefresh(swipe)
        waitFor { !swipe.isRefreshing }
        assertEquals(before + 2, backend.server.requestCount(hindiPath))
    }

    @Test
    fun categoryLoadFailureShowsErrorText() {
        backend.server.stop()
        val activity = start()
        val tvError = activity.tapCategory(1).findViewById<TextView>(R.id.tvError)
        waitFor { tvError.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.error_load_stations), tvError.text.toString())
    }

    private fun MainActivity.showList(apiUrl: String): View {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, StationListFragment.newInstance(apiUrl)).commitNow()
        val view = screen()!!.requireView()
        waitFor { view.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        return view
    }

    @Test
    fun stationListRowTapPlaysWithoutOpeningPlayer() {
        val activity = start()
        val rv = activity.showList(activity.categories[1].apiUrl).findViewById<RecyclerView>(R.id.rvStations)
        waitFor { titles(rv) == hindiTitles }
        assertEquals(LinearLayoutManager::class.java, rv.layoutManager!!.javaClass)

        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("hi2", activity.viewModel.currentStation.value!!.id)
        val intent = shadowOf(activity.application).nextStartedService
        assertEquals("com.lorvalor.app.ACTION_PLAY", intent.action)
        assertEquals("https://stations.example/stream/hi2.mp3", intent.getStringExtra("extra_stream_url"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("player"))
        assertTrue(activity.screen() is StationListFragment)
        waitFor { rv.findViewHolderForAdapterPosition(1)!!.itemView.isActivated }
    }

    @Test
    fun stationListTellsEmptyCategoryFromFailedLoad() {
        val activity = start()
        var view = activity.showList("https://stations.example/admin/api.php?category=punjabi")
        assertEquals(1, backend.server.requestCount("/admin/api.php?category=punjabi"))
        assertEquals(0, view.findViewById<RecyclerView>(R.id.rvStations).adapter!!.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvError).visibility)

        backend.server.stop()
        view = activity.showList(activity.categories[1].apiUrl)
        val tvError = view.findViewById<TextView>(R.id.tvError)
        assertEquals(View.VISIBLE, tvError.visibility)
        // The list variant has its own error text
        assertTrue(tvError.text.startsWith("Stations load"))
    }

    @Test
    fun leavingStationScreensWhileLoadingDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = start()
            val fragments = activity.supportFragmentManager
            // The main looper stays paused, so each view is gone before its load can finish.
            activity.findViewById<RecyclerView>(R.id.rvCategories).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            fragments.executePendingTransactions()
            assertTrue(activity.screen() is CategoryStationsFragment)
            fragments.popBackStackImmediate()
            fragments.beginTransaction()
                .replace(R.id.fragmentContainer, StationListFragment.newInstance(activity.categories[2].apiUrl)).commitNow()
            fragments.beginTransaction().replace(R.id.fragmentContainer, HomeFragment()).commitNow()
            Thread.sleep(1000)
            idle()
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun drawerPrivacyLoadsPageShowsProgressAndBackStepsThroughHistoryFirst() {
        val url = "https://stations.example/admin/../app/privacy.php"
        val activity = start()
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_privacy, 0)
        idle()
        val fragment = activity.screen() as WebViewFragment
        assertEquals(activity.getString(R.string.nav_privacy), activity.binding.toolbar.title)
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        val web = shadowOf(webView)
        assertEquals(url, web.lastLoadedUrl)

        val progress = fragment.requireView().findViewById<View>(R.id.webProgress)
        web.webChromeClient.onProgressChanged(webView, 30)
        assertEquals(View.VISIBLE, progress.visibility)
        web.webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, progress.visibility)

        web.pushEntryToHistory(url)
        web.pushEntryToHistory("https://stations.example/app/terms.php")
        activity.back()
        assertEquals(1, web.goBackInvocations)
        assertEquals(fragment, activity.screen())

        activity.back()
        assertEquals(1, web.goBackInvocations)
        assertTrue(activity.screen() is HomeFragment)
    }
}
