package app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.guard.core.ScenesCleaner
import app.home.data.impl.HomeDataImpl
import app.model.SceneItem
import app.scenes.guide.BaseScene
import app.storage2.MmkvStorage
import app.scenes.model.WechatSpeedScenes
import app.ui.home.click.HomeViewModelFactory
import app.ui.home.click.WifiHomeViewModel
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Wi-Fi home's view model (the one class that registers the home's scenes) and the home's data. */
@RunWith(RobolectricTestRunner::class)
class WifiHomeViewModelTest {

    @Test
    fun theHomeModelRegistersItsScenesUntilTheSecondStopsAtItsHiddenHighlightColour() {
        val provider = ViewModelProvider(ViewModelStore(), HomeViewModelFactory())
        // PowerSaveScene parses its highlight colour, a hidden string here
        assertThrows(StringIndexOutOfBoundsException::class.java) { provider[WifiHomeViewModel::class.java] }
        assertTrue(ScenesManager.getInstance().getScene(3) is WechatSpeedScenes)
        // the factory makes the home's model only
        assertThrows(IllegalArgumentException::class.java) { provider[Other::class.java] }
    }

    class Other : ViewModel()

    @Test
    fun withNothingSavedTheHomeShowsItsDefaultCardsAndScenesEachWithItsIcon() = runBlocking {
        val data = HomeDataImpl()
        assertEquals(listOf(15, 26, 9, 8, 7, 3, 23, 4), data.loadCards().map { it.type })
        assertEquals(listOf(11, 6, 12, 13, 2, 14), data.getDefaultScenes()!!.map { it.type })
        assertEquals(R.drawable.wifi_icon_scenes_signal_speed, data.getWifiIconScene(26))
        assertEquals(R.drawable.wifi_icon_scenes_antivirus, data.getWifiIconScene(23))
        // an id with no icon of its own gets the signal-boost one
        assertEquals(R.drawable.wifi_icon_scenes_signal_boost, data.getWifiIconScene(99))
    }

    // The home's start asks every scene again when the stored time (under a hidden key, "" here) is over four hours past.
    @Test
    fun scenesAreAskedAgainOnceTheStoredTimeIsOverFourHoursPast() {
        val asked = mutableListOf<Any?>()
        val scenes = ScenesManager.getInstance().scenesMap() as MutableMap<Int, BaseScene>
        // other hidden keys read "" too (the speed widget's highest speed): the stored value is put back after
        val stored = MmkvStorage.instance.mmkv.decodeLong("", 0L)
        scenes[-1] = object : BaseScene() {
            override fun createSceneState() = SceneItem(-1, "", "", "", "", "", "", "", "")
            override fun addObserver(o: (() -> Unit)?) { asked.add(o) }
        }
        try {
            MmkvStorage.instance.mmkv.encode("", System.currentTimeMillis() - 60 * 60 * 1000L)
            ScenesCleaner.instance.clearIfNeeded(true)
            assertEquals(0, asked.size)
            MmkvStorage.instance.mmkv.encode("", System.currentTimeMillis() - 5 * 60 * 60 * 1000L)
            ScenesCleaner.instance.clearIfNeeded(true)
            assertEquals(listOf<Any?>(null), asked)
        } finally {
            scenes.remove(-1)
            MmkvStorage.instance.mmkv.encode("", stored)
        }
    }
}
