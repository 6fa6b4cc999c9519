/*
 * Checks that RewardAdLoader.show, given a placement it cannot serve, reports AdStatus.ERROR to
 * its callback exactly once and leaves no fragment in the fragment manager.
 */
package app.feature.game.common.ads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import codec.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdLoaderTest {

    @Test
    fun aRewardRequestWithoutPlacementClosesItsDialogAndTellsTheGameOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The AppCompat theme is set so that an AppCompat dialog can inflate on this activity.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val statuses = mutableListOf<AdStatus>()
        // the placement the lottery passes is a hidden string
        RewardAdLoader.show(StringDecoder.decode(byteArrayOf(), 128), activity.supportFragmentManager) { statuses += it }
        // Idling the main looper runs the posted work, so the status and the fragment removal
        // happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // A list holding one ERROR proves that the callback ran exactly once.
        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
