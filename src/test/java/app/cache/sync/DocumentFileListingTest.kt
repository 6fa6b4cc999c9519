package app.cache.sync

import android.content.Context
import app.home.menu.config.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The document listing (a scan visitor; nothing in the first commit runs it): on Android 11+ it lists the folder
// tree the user picked, read back from the preferences (name and key hidden, so both are "").
@RunWith(RobolectricTestRunner::class)
class DocumentFileListingTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)
    private val found = ArrayList<Category>()

    // No tree picked: the empty uri is no tree (DocumentFileListing.kt:48), so the visit fails and hands on nothing.
    @Test
    fun withNoPickedTreeTheVisitFails() {
        assertFalse(DocumentFileListing().visitDirectory { found.add(it) })
        assertTrue(found.isEmpty())
    }

    // A picked tree whose provider answers nothing: one document group (type 4) with no files and size 0.
    @Test
    fun aPickedTreeGivesOneDocumentGroup() {
        prefs.edit().putString("", "content://com.android.externalstorage.documents/tree/primary%3ADocuments").commit()
        try {
            assertTrue(DocumentFileListing().visitDirectory { found.add(it) })
        } finally {
            prefs.edit().putString("", "").commit()
        }
        val group = found.single()
        assertEquals(4, group.type)
        assertEquals(emptyList<Any>(), group.children)
        assertEquals(0L, group.timestamp)
    }

    // Before Android 11 it lists the storage root's folder: the root is "" here (the mounted state it checks is
    // hidden, StorageHelper.kt:39), so there is no folder and no list.
    @Test
    fun theLocalListingFindsNoRoot() {
        assertNull(DocumentFileListing().listLocalFiles())
    }
}
