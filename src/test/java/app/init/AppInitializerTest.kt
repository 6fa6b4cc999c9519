package app.init

import android.os.Looper.getMainLooper
import app.cache.probe.AppProxy
import app.config.api.model.SessionManager
import app.fragment.safe.ActivityCallbacks
import app.fragment.safe.AppState
import logging.fragment.LogConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start-up module (manifest) waits for the app to be ready, then watches the session and registers the news listeners. */
@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun onceReadyItObservesTheSessionAndRegistersTheNewsPageListeners() {
        AppProxy.readyState.value = true
        shadowOf(getMainLooper()).idle()
        assertTrue(AppState.sessionFactory.value.initialized.get())
        assertTrue(SessionManager.runtimeRef.hasObservers())
        // both tags are hidden (""): the second registration is the one kept
        assertTrue(LogConfig.instance.findHandler("") is ActivityCallbacks)
    }
}
