package app.gallery.ui

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Looper
import app.gallery.media.model.PageRecord
import app.web.title.SelectionManager
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** From the photo page: a photo goes to the recycle bin and the page follows the outcome. */
@RunWith(RobolectricTestRunner::class)
class PhotoRemovalTest {

    /** The media store: it asks the user first ([askFirst]) or deletes. */
    class MediaStoreProvider : ContentProvider() {
        var askFirst = true
        var deletes = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
            deletes++
            if (!askFirst) return 1
            val answer = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
            val icon = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            throw RecoverableSecurityException(SecurityException(), "", RemoteAction(icon, "", "", answer))
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val store = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    // The page first loads its bucket's media (none here), which replaces its list: the photos come after that.
    private val page = Robolectric.buildActivity(SelectionManager::class.java).setup().get()
        .also { idleUntil { it.viewModel.mediaData.value != null } }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } while (!done() && System.currentTimeMillis() < end)
    }

    private fun photo(name: String): PageRecord {
        val file = File(page.filesDir, name).apply { writeBytes(ByteArray(2048)) }
        return PageRecord(1L, "image/jpeg", file.path, 2048L, "Camera", 9L, name, null).also {
            page.items += it
            page.selectedItems += it
        }
    }

    // The store asks the user first: the page asks with request 100, the copy waits in the bin, the original goes,
    // and the copy's bin row then stops at GalleryDataBase's hidden name, as an allowed removal's does.
    // A granted answer takes the removal up again (here the store asks again, so it ends the same way).
    @Test
    fun aRemovalTheStoreMustAskForWaitsForTheUsersAnswer() {
        val photo = photo("IMG_9.jpg")

        val error = assertThrows(IllegalArgumentException::class.java) { SelectionManager.applySelection(page, photo) }

        assertTrue(error.message!!.startsWith("Cannot build a database with"))
        assertEquals(100, shadowOf(page).lastIntentSenderRequest.requestCode)
        assertTrue(File(page.cacheDir.absolutePath + "IMG_9.jpg").exists())
        assertFalse(File(photo.title!!).exists())
        assertTrue(page.onRemove is RemoveCallback)
        shadowOf(page).callOnActivityResult(100, Activity.RESULT_CANCELED, null)
        File(photo.title!!).writeBytes(ByteArray(10))
        assertThrows(IllegalArgumentException::class.java) { shadowOf(page).callOnActivityResult(100, Activity.RESULT_OK, null) }
        assertEquals(2, store.deletes)
    }

    // A deletion the store allows: the photo is copied into the bin, then the bin's row stops at GalleryDataBase's
    // hidden name (MediaRemover.kt:243).
    @Test
    fun anAllowedRemovalStopsAtTheBinsDatabaseName() {
        store.askFirst = false
        val photo = photo("IMG_10.jpg")

        val error = assertThrows(IllegalArgumentException::class.java) { SelectionManager.applySelection(page, photo) }

        assertTrue(error.message!!.startsWith("Cannot build a database with"))
        assertTrue(File(page.cacheDir.absolutePath + "IMG_10.jpg").exists())
    }

    // A removed photo leaves both lists and joins the removed ones; the summary then stops at its hidden colour
    // (RemoveItemCoroutine.kt:50). A photo no longer picked leaves the page as it is.
    @Test
    fun aRemovedPhotoLeavesThePageOnlyWhilePicked() {
        val kept = photo("IMG_1.jpg")
        val removed = photo("IMG_2.jpg")
        page.selectedItems.remove(kept)

        RemoveStatusHandler(page, kept).invoke(RemoveStatus.REMOVED)
        RemoveStatusHandler(page, removed).invoke(RemoveStatus.REMOVED)
        // The removal runs through the app's coroutine launcher: drive the main looper until it has ended.
        idleUntil { page.pages.isNotEmpty() }

        assertEquals(listOf(kept), page.items)
        assertEquals(listOf<Any>(kept), SelectionManager.photoAdapter(page).items)
        assertEquals(listOf<Any>(kept), SelectionManager.thumbnailAdapter(page).items)
        assertEquals(listOf(removed), page.pages)
    }
}
