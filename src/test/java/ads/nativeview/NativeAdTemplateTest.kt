package ads.nativeview

import ad.loader.core.entity.AdViewModel
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.home.menu.config.BiCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdTemplateTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun model(image: Bitmap?) = AdViewModel(
        1, "headline", "body", View(activity), 0, null, "advertiser", "", image
    )

    // A native ad that the test hands in: the template fills its texts, takes the SDK's media view into its
    // container, shows the main image, and hands its views to the SDK once the host is attached.
    @Test
    fun aTemplateRendersTheAdItIsHandedAndReportsItsViewsOnAttach() {
        val ad = model(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        var reported: List<View>? = null
        ad.attachCallback = object : BiCallback<ViewGroup, List<View>> {
            override fun call(first: ViewGroup, second: List<View>) {
                reported = second
            }
        }
        val host = FrameLayout(activity)
        val holder = SimpleNativeAdHolder()
        val view = holder.createView(activity, host, ad)!!

        assertEquals("headline", holder.binding.headlineText.text.toString())
        assertEquals("advertiser", holder.binding.advertiserText.text.toString())
        assertSame(holder.binding.mediaContainer, ad.mediaView.parent)
        assertEquals(View.VISIBLE, holder.binding.mainImage.visibility)
        assertEquals(null, reported)

        host.addView(view)
        activity.setContentView(host)
        assertEquals(4, reported!!.size)
    }

    // On a host already attached the views are reported at once; a recycled image stays hidden;
    // a click on the template's click area goes to the SDK's listener.
    @Test
    fun attachedHostRecycledImageAndClicks() {
        val host = FrameLayout(activity)
        activity.setContentView(host)
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { recycle() }
        val ad = model(image)
        var reported = 0
        var clicks = 0
        ad.attachCallback = object : BiCallback<ViewGroup, List<View>> {
            override fun call(first: ViewGroup, second: List<View>) {
                reported = second.size
            }
        }
        ad.clickListener = View.OnClickListener { clicks++ }
        val holder = TipNativeAdHolder()
        holder.createView(activity, host, ad)

        assertEquals(3, reported)
        assertEquals(View.GONE, holder.binding.mainImage.visibility)
        assertTrue(holder.binding.clickArea.performClick())
        assertEquals(1, clicks)
    }

    // The template that the ad dialog hands on (AdDialog -> InfoConsumer) stops at its animation: the asset
    // folder and file names are hidden strings (""), and Lottie refuses the empty composition.
    @Test
    fun theAnimatedTemplateStopsAtItsHiddenAnimationName() {
        val host = FrameLayout(activity)
        val e = assertThrows(IllegalStateException::class.java) {
            FullAnimatedAdHolder().createView(activity, host, model(null))
            // Lottie opens the asset off the main thread and reports the failure through the main looper.
            repeat(50) {
                Thread.sleep(100)
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            }
        }
        assertTrue(e.cause is java.io.FileNotFoundException)
    }
}
