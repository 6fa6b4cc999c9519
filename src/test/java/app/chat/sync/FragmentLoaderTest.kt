package app.chat.sync

import app.ads.config.AdSettings
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The content page loader: it stops at its log text, an inline XOR loop over an empty array, before making the page. */
@RunWith(RobolectricTestRunner::class)
class FragmentLoaderTest {

    @Test
    fun loadingStopsAtTheHiddenLogText() {
        val config = FragmentConfig(RuntimeEnvironment.getApplication(), "", AdSettings(), true)
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Observable.create(FragmentLoader(config)).blockingFirst()
        }
        assertEquals("FragmentLoader.kt:16", stop.stackTrace.first().let { it.fileName + ":" + it.lineNumber })
    }
}
