package app.cache.scan.task

import app.home.menu.config.Category
import app.model.content.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSizeScannerTest {

    // A skip request stops exactly one run; the next run starts, then stops where shared storage is
    // looked up (the "mounted" state it compares with is a hidden string), reporting no app.
    @Test
    fun skipRequestStopsOneRunAndTheNextStopsAtTheHiddenStorageState() {
        val scanner = AppSizeScanner()
        val groups = mapOf("com.example.app" to listOf(
            ContentItem(1L, "com.example.app", "Example", 0, 0, "cache", "Android/data/com.example.app/cache", null, 0, null)
        ))
        val found = mutableListOf<Category>()

        scanner.skipNext.set(true)
        scanner.collect(groups, 1) { found.add(it) }
        assertFalse(scanner.running.get())
        assertFalse(scanner.cancelRequested.get())

        scanner.collect(groups, 1) { found.add(it) }
        assertTrue(scanner.running.get())
        assertEquals(emptyList<Category>(), found)
    }
}
