package ad.dialog

import ad.loader.core.entity.AdViewModel
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ads.nativeview.FullAnimatedAdHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDialogTest {

    private fun show(placementId: String, useCache: Boolean): List<AdStatus> {
        val statuses = mutableListOf<AdStatus>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val dialog = AdDialog.build(placementId, useCache) { statuses += it }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.fragments.firstOrNull { it === dialog })
        return statuses
    }

    @Test
    fun aDialogWithoutPlacementClosesAtOnceWithAnError() {
        assertEquals(listOf(AdStatus.ERROR), show("", useCache = true))
    }

    @Test
    fun theAnimatedTemplateRendersTheNativeAdHandedIn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val media = View(activity)
        val model = AdViewModel(1, "Headline", "Body", media, 0, null, "Advertiser", "", null)
        val holder = FullAnimatedAdHolder()
        holder.createView(activity, parent, model)

        assertEquals("Headline", (holder.headlineView as TextView).text.toString())
        assertEquals("Body", holder.titleView.text.toString())
        assertSame(holder.mediaContainer, media.parent)
    }
}
