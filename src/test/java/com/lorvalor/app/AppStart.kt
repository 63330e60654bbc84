/*
 * Runs the app's start path under Robolectric and prints what a user would see: whether the splash
 * finished and which activity it opened, the toolbar title, and each category card's name with its
 * image URL.
 */
package com.lorvalor.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvalor.app.ui.MainActivity
import com.lorvalor.app.ui.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start (README): Robolectric is the host. It launches the launcher activity with the stand-in
 * backend running, lets the splash time pass, opens what the splash starts and prints the main
 * screen. Left out of the test run; `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @get:Rule val backend = BackendRule()

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main looper's clock forward 1800 ms, running any tasks posted with delays up
        // to that.
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS)
        // Robolectric records the started intent instead of opening it, so the main activity is
        // built from that intent next.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        println("Splash finished: ${splash.isFinishing}, opened ${next.component?.shortClassName}")

        // The !! stops the run at once if the layout has no such list.
        val categories = main.findViewById<RecyclerView>(R.id.rvCategories)!!
        // Cards are printed only after every category has an image URL in the view model.
        waitFor { main.categories.all { main.viewModel.getCategoryImage(it.apiUrl) != null } }
        println("Toolbar: ${main.binding.toolbar.title}")
        main.categories.forEachIndexed { i, category ->
            val card = categories.findViewHolderForAdapterPosition(i)!!.itemView
            val name = card.findViewById<TextView>(R.id.tvCategoryName)!!.text
            println("Category: $name, image ${main.viewModel.getCategoryImage(category.apiUrl)}")
        }
    }
}
