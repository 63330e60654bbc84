package com.lorvalor.app

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvalor.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun homeShowsSlidesCategoriesAndFirstStationImages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("LorvaLor Radio", activity.binding.toolbar.title)
        val vpHero = activity.findViewById<ViewPager2>(R.id.vpHero)!!
        val rvCategories = activity.findViewById<RecyclerView>(R.id.rvCategories)!!
        assertEquals(3, vpHero.adapter!!.itemCount)
        assertEquals(5, rvCategories.adapter!!.itemCount)

        waitFor { activity.categories.all { activity.viewModel.getCategoryImage(it.apiUrl) != null } }
        assertEquals("https://stations.example/img/ml1.png", activity.viewModel.getCategoryImage(activity.categories[0].apiUrl))
        val cards = (0 until 5).map { rvCategories.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Malayalam", "Hindi", "Tamil", "Kannada", "Bollywood"),
            cards.map { it.findViewById<TextView>(R.id.tvCategoryName)!!.text.toString() })
        // A known image is loaded into the card and into the slide of the same category
        assertNotNull(cards[0].findViewById<ImageView>(R.id.ivCategoryBg)!!.drawable)
        val slide = (vpHero.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Malayalam Radio", slide.findViewById<TextView>(R.id.tvHeroTitle)!!.text.toString())
        assertNotNull(slide.findViewById<ImageView>(R.id.ivHeroBg)!!.drawable)

        assertEquals(0, vpHero.currentItem)
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertEquals(1, vpHero.currentItem)
    }
}
