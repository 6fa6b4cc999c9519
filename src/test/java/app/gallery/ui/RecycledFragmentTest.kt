package app.gallery.ui

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecycledFragmentTest {

    // The bin's list page reads its path, then takes its view model from the page that hosts it (the bin page,
    // which would make it over GalleryDataBase); that page is not in the first commit and no other host can make
    // the model, so the list stops there, before it lays out its grid.
    @Test
    fun stopsAtTheHostsViewModelBeforeItLaysOutItsGrid() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RecycledFragment.newInstance("/bin/photo")

        val error = assertThrows(RuntimeException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

        assertTrue(error.message!!.contains("RecycledViewModel"))
        assertEquals("/bin/photo", fragment.path)
        assertNull(fragment.mBinding.recyclerView.layoutManager)
    }
}
