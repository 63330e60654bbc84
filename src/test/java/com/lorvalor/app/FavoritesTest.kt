/*
 * Checks favourites at two levels. FavoritesManager is tested directly for duplicate ids, removal
 * by id, order, and survival into a new activity. Through the screens, the tests cover the
 * player's heart button and the favourites list with its play and remove buttons. The second test
 * expects its second category to hold three stations, the second of which has the id hi2.
 */
package com.lorvalor.app

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvalor.app.data.FavoritesManager
import com.lorvalor.app.data.model.RadioStation
import com.lorvalor.app.ui.FavoritesFragment
import com.lorvalor.app.ui.MainActivity
import com.lorvalor.app.ui.PlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @get:Rule val backend = BackendRule()

    private val hi1 = RadioStation("hi1", "Desi Dhun Radio", "https://stations.example/stream/hi1.mp3", "https://stations.example/img/hi1.png")
    /**
     * This station has no image, so a null imageUrl also goes through the JSON round trip.
     */
    private val ta2 = RadioStation("ta2", "Kaveri Waves", "https://stations.example/stream/ta2.mp3", null)

    /**
     * Runs the tasks posted to the main looper, such as pending fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Returns the view of whichever fragment currently fills the container.
     */
    private fun MainActivity.screenView() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
    /**
     * The !! fails when that position is not laid out.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun favoritesAreAddedOnceRemovedByIdAndKeptAcrossRestart() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val ctx = controller.get()
        FavoritesManager.addFavorite(ctx, hi1)
        FavoritesManager.addFavorite(ctx, ta2)
        // The id is already stored, so this copy with a new title is ignored and hi1 keeps its
        // original title.
        FavoritesManager.addFavorite(ctx, hi1.copy(title = "Renamed"))
        assertTrue(FavoritesManager.isFavorite(ctx, "hi1"))
        assertEquals(listOf(hi1, ta2), FavoritesManager.getFavorites(ctx))

        // Removal matches on id alone, so a copy with a different title still removes hi1.
        FavoritesManager.removeFavorite(ctx, hi1.copy(title = "Other"))
        assertFalse(FavoritesManager.isFavorite(ctx, "hi1"))
        // Re-adding puts hi1 at the end, which gives the order [ta2, hi1] checked below.
        FavoritesManager.addFavorite(ctx, hi1)
        idle()
        // FavoritesManager keeps nothing in memory, so the new activity can only see the list
        // through SharedPreferences.
        controller.pause().stop().destroy()

        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf(ta2, hi1), FavoritesManager.getFavorites(restarted))
    }

    @Test
    fun playerHeartTogglesFavoriteAndFavoritesScreenPlaysAndRemoves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taps the second category card, which opens that category's station list.
        activity.findViewById<RecyclerView>(R.id.rvCategories).row(1).performClick()
        idle()
        val grid = activity.screenView().findViewById<RecyclerView>(R.id.rvStations)
        // Waits until the three stations are loaded and the second row is laid out.
        waitFor { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(1) != null }
        grid.row(1).performClick()
        idle()
        val played = activity.viewModel.currentStation.value!!
        assertEquals("hi2", played.id)
        // Robolectric records the started service intent instead of running the service.
        assertEquals("com.lorvalor.app.ACTION_PLAY", shadowOf(activity.application).nextStartedService.action)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("player")!!.isVisible)

        val heart = activity.screenView().findViewById<ImageButton>(R.id.btnFavorite)
        heart.performClick()
        assertTrue(FavoritesManager.isFavorite(activity, "hi2"))
        // The drawable's resource id shows the heart switching between filled and outline.
        assertEquals(R.drawable.ic_favorite_filled, shadowOf(heart.drawable).createdFromResId)
        heart.performClick()
        assertFalse(FavoritesManager.isFavorite(activity, "hi2"))
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.drawable).createdFromResId)
        // Returns from the player before the favourites screen is opened.
        activity.screenView().findViewById<View>(R.id.btnBack).performClick()
        idle()

        FavoritesManager.addFavorite(activity, hi1)
        FavoritesManager.addFavorite(activity, ta2)
        // Opens the favourites screen through the navigation drawer's menu item.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_favorites, 0)
        idle()
        var list = activity.screenView().findViewById<RecyclerView>(R.id.rvFavorites)
        // The rows follow the order in which the stations were added.
        assertEquals(listOf("Desi Dhun Radio", "Kaveri Waves"),
            (0..1).map { list.row(it).findViewById<TextView>(R.id.tvFavName).text.toString() })

        list.row(1).findViewById<View>(R.id.btnFavPlay).performClick()
        idle()
        assertEquals(ta2, activity.viewModel.currentStation.value)
        val intent = shadowOf(activity.application).nextStartedService
        assertEquals("com.lorvalor.app.ACTION_PLAY", intent.action)
        assertEquals(ta2.streamUrl, intent.getStringExtra("extra_stream_url"))
        val player = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(player is PlayerFragment)

        // Going back recreates the favourites view, which reads storage again, so the list must be
        // looked up anew.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is FavoritesFragment)
        val view = activity.screenView()
        list = view.findViewById(R.id.rvFavorites)
        // Removing row 0 drops hi1 from both the adapter and storage, leaving ta2.
        list.row(0).findViewById<View>(R.id.btnFavRemove).performClick()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf(ta2), FavoritesManager.getFavorites(activity))
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyState).visibility)
        // No idle is needed here, because the removal and the empty-state update both run within
        // the click.
        list.row(0).findViewById<View>(R.id.btnFavRemove).performClick()
        assertEquals(emptyList<RadioStation>(), FavoritesManager.getFavorites(activity))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyState).visibility)
    }
}
