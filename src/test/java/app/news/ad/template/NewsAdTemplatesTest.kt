package app.news.ad.template

import ad.loader.core.entity.AdViewModel
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news list's ad cards, filled by the ad renderer from an ad's data. */
@RunWith(RobolectricTestRunner::class)
class NewsAdTemplatesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun ad(image: Bitmap?) = AdViewModel(
        1, "Headline", "Body", View(context), 0, null, "Advertiser", "", image
    )

    // The picture card shows headline, advertiser, the ad's media and its main image; the video card has no
    // advertiser line and leaves its image hidden when the ad has none.
    @Test
    fun cardsShowTheAdsPartsTheirLayoutHolds() {
        val picAd = ad(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val pic = PicAdViewHolder()
        pic.createView(context, FrameLayout(context), picAd)
        val picBinding = pic.binding!!
        assertEquals("Headline", picBinding.headlineView.text.toString())
        assertEquals("Advertiser", picBinding.advertiserView.text.toString())
        assertSame(picAd.mediaView, picBinding.mediaContainer.getChildAt(0))
        assertEquals(View.VISIBLE, picBinding.mainImageView.visibility)

        val videoAd = ad(null)
        val video = VideoAdViewHolder()
        val root = video.createView(context, FrameLayout(context), videoAd)!!
        val binding = video.binding!!
        assertEquals("Headline", binding.headlineView.text.toString())
        assertSame(videoAd.mediaView, binding.mediaContainer.getChildAt(0))
        assertEquals(null, binding.mainImageView.drawable)
        assertEquals(listOf("Headline"), root.allTexts())
    }

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
