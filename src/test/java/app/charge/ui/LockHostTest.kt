package app.charge.ui

import android.os.Looper.getMainLooper
import base.ext.screen.HostActivity
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import com.tz.gg.zz.lock.empty.NewsState
import event.bus.core.EventHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock-screen host's pieces: its event-hub registration, its news-state observer, its page swap. */
@RunWith(RobolectricTestRunner::class)
class LockHostTest {

    private fun sites(error: Throwable?, file: String) = generateSequence(error) { it.cause }
        .flatMap { it.stackTrace.asSequence() }.filter { it.fileName == file }.map { it.lineNumber }.toList()

    @Test
    fun theHostIsOnTheEventHubFromCreateToDestroy() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val host = controller.get()
        host.lifecycle.addObserver(ObscureLifecycleEventObserverWrapper(LifecycleRegistrar(host, host.lifecycle)))
        controller.create()
        assertTrue(EventHub.getInstance().isRegistered(host))
        controller.destroy()
        assertFalse(EventHub.getInstance().isRegistered(host))
        // the registrar took itself off the lifecycle through a new wrapper of itself
        assertEquals(0, (host.lifecycle as androidx.lifecycle.LifecycleRegistry).observerCount)
    }

    @Test
    fun onlyTheThirdNewsStateActsAndItStopsAtItsHiddenEventName() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val observer = NewsStateObserver<Any>(host)
        observer.onChanged(null)
        observer.onChanged(NewsState.EMPTY)
        observer.onChanged(NewsState.LOADING)
        // the event name is an XOR loop over an empty array (NewsStateObserver.kt:16)
        val stop = runCatching { observer.onChanged(NewsState.READY) }.exceptionOrNull()
        assertTrue(stop is ArrayIndexOutOfBoundsException && 16 in sites(stop, "NewsStateObserver.kt"))
    }

    @Test
    fun theSwapPutsTheNewsCardPageInTheHostWhereThePageStopsAtItsAnimationName() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        FragmentReplaceRunnable(host).run()
        val stop = runCatching { shadowOf(getMainLooper()).idle() }.exceptionOrNull()
        // EmptyScreenFragment lays out its view and stops at its hidden animation name (EmptyScreenFragment.kt:51)
        assertTrue(stop is ArrayIndexOutOfBoundsException && 51 in sites(stop, "EmptyScreenFragment.kt"))
    }
}
