/*
 * Exercises DrawAdListCallback with a DrawAdHolder whose loadAd only counts calls. The holder also
 * gets a fresh view holder, a container with one child, and title and description views.
 * AdConfigManager's mode is a shared setting: the first test sets it to 1, the second relies on 0,
 * and tearDown puts it back to 0. With an activity context the first ad is bound and wired. With
 * only the application context under mode 0, a new load is asked for instead.
 */
package app.ad.play

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.sdk.core.feed.content.ad.AdItem
import app.sdk.core.feed.content.settings.AdConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A loaded draw-ad list plays its first ad in the row; the texts hide while it shows and come back if it fails. */
@RunWith(RobolectricTestRunner::class)
class DrawAdListCallbackTest {

    private val page = BaseDialogFragment()
    /**
     * Counts loadAd calls; the override keeps any real loading from running.
     */
    private var loads = 0
    private val holder = object : DrawAdHolder() {
        override fun loadAd() { loads++ }
    }

    private fun prepare(context: android.content.Context) {
        holder.cachedViews2 = DrawAdViewHolder(page, context)
        // One child, so the test can see the container emptied after a failed load.
        holder.adContainer = FrameLayout(context).apply { addView(View(context)) }
        holder.titleView = View(context)
        holder.descView = View(context)
    }

    @After
    fun restoreMode() {
        AdConfigManager.getInstance().config.mode = 0
    }

    @Test
    fun theFirstAdPlaysAndAFailedLoadGivesTheTextsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        prepare(activity)
        AdConfigManager.getInstance().config.mode = 1
        val first = AdItem()
        // Only the first of the two items is bound to the holder.
        DrawAdListCallback(holder).onListLoaded(listOf(first, AdItem()))
        assertSame(first, holder.adItem)
        assertSame(activity, first.activity)
        first.listener.onShown(first)
        assertEquals(View.INVISIBLE, holder.titleView.visibility)
        first.playerListener.onLoadStart()
        // After load error code 3 the page stops loading, the container is emptied, the texts show
        // again, and no reload is asked for.
        first.playerListener.onLoadError(3, "failed")
        assertFalse(page.loading)
        assertEquals(0, holder.adContainer.childCount)
        assertEquals(View.VISIBLE, holder.descView.visibility)
        assertEquals(0, loads)
    }

    @Test
    fun underModeZeroTheNextLoadStartsEvenWithoutAnActivityButNotForAnEmptyList() {
        prepare(RuntimeEnvironment.getApplication())
        // An empty list starts nothing, so loads stays 0.
        DrawAdListCallback(holder).onListLoaded(emptyList())
        assertEquals(0, loads)
        val ad = AdItem()
        DrawAdListCallback(holder).onListLoaded(listOf(ad))
        // The item gets no player listener here; the callback asks the holder for one new load
        // instead.
        assertNull(ad.playerListener)
        assertEquals(1, loads)
    }
}
