package app.meldedor.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.menu.config.Track
import app.tab.state.SelectionStore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The document page's share action (FileShareClickListener; nothing in the first commit sets it on a view). */
@RunWith(RobolectricTestRunner::class)
class FileShareClickListenerTest {

    @After
    fun restore() = SelectionStore.getInstance().clearSelection()

    // More than one pick → a notice (hidden text); one picked image → the system share sheet; one picked file stops
    // at the hidden file-provider authority (FileShareClickListener.kt:45). The page stops in its own set-up (as in
    // CyleLorActivityTest); it sits in a child fragment manager so that starting activities does not rebuild it.
    @Test
    fun shareHandsASinglePickToTheShareSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, null).commitNow()
        val page = DocumentCleanFragment()
        runCatching { host.childFragmentManager.beginTransaction().add(page, null).commitNow() }
        val file = Track(title = "doc", filePath = File.createTempFile("doc", ".txt").path)
        val image = Track(title = "img", artwork = Uri.parse("content://media/external/images/media/1"))
        val store = SelectionStore.getInstance()

        store.addSelections(listOf(file, image), true)
        FileShareClickListener(page).onClick(null)
        ShadowLooper.idleMainLooper()
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(shadowOf(activity).nextStartedActivity)

        store.clearSelection()
        store.addSelections(listOf(image), true)
        FileShareClickListener(page).onClick(null)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)

        store.clearSelection()
        store.addSelections(listOf(file), true)
        val stop = assertThrows(IllegalArgumentException::class.java) { FileShareClickListener(page).onClick(null) }
        assertTrue(stop.stackTrace.any { it.fileName == "FileShareClickListener.kt" && it.lineNumber in 45..48 })
    }
}
