package app.binding

import android.content.Intent
import android.os.Looper.getMainLooper
import org.robolectric.RuntimeEnvironment
import app.director.cache.KeyValueStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The widget handler runs its background check once a day: the run stamps the day under its (hidden, "") key. */
@RunWith(RobolectricTestRunner::class)
class AppFuncDirectorTest {

    // the store outlives a test: a stamp of 0 reads as "never run", as an empty store does
    @After
    fun clearStamp() { KeyValueStore.getInstance().store.encode("", 0L) }

    @Test
    fun aSecondCallOnTheSameDayReturnsAtOnce() {
        val context = RuntimeEnvironment.getApplication()
        clearStamp()
        assertEquals(0, AppFuncDirector().onReceive(context, Intent()))
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, AppFuncDirector().onReceive(context, Intent()))
    }
}
