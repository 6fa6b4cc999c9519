/*
 * Tests the text-scale dialog and the text bound to the shared TextScaleConfig singleton. Moving
 * the dialog's seek bar sets the config's level, the config's scaleValue then resizes every bound
 * TextView, and confirm dismisses the dialog. The config outlives each test, so each test sets its
 * starting scale itself before showing anything, and the window test restores the value it found.
 */
package app.ui.textscale

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import app.text.scale.AutoScaleTextHelper
import androidx.fragment.app.FragmentActivity
import base.config.text.scale.TextScaleConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sdk.ad.textscale.TextScaler

@RunWith(RobolectricTestRunner::class)
class TextScaleDialogFragmentTest {

    /**
     * Shows the dialog under the tag text-scale and idles the main looper, so the show transaction
     * commits and the binding exists before the caller reads it.
     */
    private fun showDialog(): Pair<FragmentActivity, TextScaleDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TextScaleDialogFragment()
        dialog.show(activity.supportFragmentManager, "text-scale")
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    @Test
    fun choosingTheLargeLevelScalesBoundTextAndConfirmCloses() {
        // Starting at level 1 makes the seek bar open on 1, with the medium item selected.
        TextScaleConfig.getInstance().scaleValue.update(TextScaleConfig.getInstance().scaleFor(1))
        val (activity, dialog) = showDialog()
        // A 20 px base keeps the expected result plain: at level 2 the size is 20 times
        // scaleFor(2).
        val text = TextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }
        activity.setContentView(text)
        TextScaler().bindView(text)

        assertEquals(1, dialog.binding.scaleSeekBar.progress)
        assertTrue(dialog.binding.mediumScaleItem.isSelected)

        // Setting progress from code is enough to fire the seek bar's listener, which updates the
        // config; idling then lets the observers run.
        dialog.binding.scaleSeekBar.progress = 2
        ShadowLooper.idleMainLooper()

        assertTrue(dialog.binding.largeScaleItem.isSelected)
        assertFalse(dialog.binding.mediumScaleItem.isSelected)
        assertEquals(2, TextScaleConfig.getInstance().currentLevel())
        assertEquals(20f * TextScaleConfig.getInstance().scaleFor(2), text.textSize, 0.01f)

        dialog.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        // Once confirm dismisses the dialog, the tag no longer finds the fragment.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("text-scale") == null)
    }

    // Text made outside an activity follows the scale while it is in a window, and is let go when it leaves it.
    @Test
    fun textOutsideAnActivityFollowsTheScaleOnlyWhileInAWindow() {
        val config = TextScaleConfig.getInstance()
        val before = config.scaleValue.value!!
        config.scaleValue.update(config.scaleFor(1))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Built on the application context, so no activity lifecycle bounds it; only attachment to
        // a window decides whether it follows the scale.
        val text = TextView(activity.application)
        val base = text.textSize
        AutoScaleTextHelper(text, activity.application, null, 0).observeScale()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(text)
        config.scaleValue.update(config.scaleFor(2))
        ShadowLooper.idleMainLooper()
        // The expected size is the size read before observing, times scaleFor(2), so that first
        // size is the base the scale multiplies.
        assertEquals(base * config.scaleFor(2), text.textSize, 0.01f)
        content.removeView(text)
        config.scaleValue.update(config.scaleFor(0))
        ShadowLooper.idleMainLooper()
        // Once the view is removed, the level 0 update is ignored and the size stays at its level
        // 2 value.
        assertEquals(base * config.scaleFor(2), text.textSize, 0.01f)
        config.scaleValue.update(before)
    }

    // The seek bar opens on the level chosen last time (the scale the app holds), and opening keeps it.
    @Test
    fun reopeningStartsAtTheLevelChosenBefore() {
        val config = TextScaleConfig.getInstance()
        config.scaleValue.update(config.scaleFor(2))
        val (_, dialog) = showDialog()
        assertEquals(2, dialog.binding.scaleSeekBar.progress)
        assertTrue(dialog.binding.largeScaleItem.isSelected)
        assertEquals(config.scaleFor(2), config.scaleValue.value)
    }
}
