/*
 * Sets up scene 24 by overriding BaseScene hooks: the scene item, a text rule with two adjacent
 * index ranges, extra excluded scene ids and a popup config. getPopupConfig also writes a size
 * text into the scene state before it returns three named steps, so each call can change what that
 * state shows.
 */
package app.scenes.model

import app.model.Envelope
import app.model.Group2
import app.model.IntPair
import app.model.SceneItem
import app.cache.data.NamedAction as NamedCallback
import app.scenes.guide.BaseScene
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlin.random.Random

open class ShortVideoCleanScenes : BaseScene() {

    // The first commit leaves out scene 24's own card texts; the id is the one the home grid and the exclusions use.
    override fun createSceneState(): SceneItem = SceneItem(24, "", "", "", "", "", "", "", "")

    override fun createTextRule(): Envelope {
        return Envelope(
            "",
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 150),
            null,
            IntPair(first = 0, second = 100),
            IntPair(first = 100, second = 151),
        )
    }

    /**
     * Adds five ids, its own 24 among them, to the base list; addAll keeps ids already there, so
     * duplicates can appear.
     */
    override fun getExcludedSceneIds(): MutableList<Int> =
        super.getExcludedSceneIds().apply {
            addAll(listOf(24, 1, 10, 8, 16))
        }

    override fun getPopupConfig(): Group2? {
        val crxGroups = mutableListOf<NamedCallback>()
        // Each step suspends for 700 ms and then reports true; run one after another, the three
        // take about 2.1 s.
        crxGroups.add(NamedCallback(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 40)) {
            delay(700L)
            true
        })

        crxGroups.add(NamedCallback(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 82)) {
            delay(700L)
            true
        })

        crxGroups.add(NamedCallback(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 49)) {
            delay(700L)
            true
        })
        // After a recent clean a fixed text is shown; otherwise the summary gets a random value
        // from 400 to 700 inclusive, drawn again on every call.
        val size = if (ScenesManager.instance.isRecentlyCleaned()) {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 76)
        } else {
            formatSizeSummary(
                0,
                (400L..700L).random(Random)
            )
        }
        getSceneState().updateSizeText(size)

        return Group2(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 209),
            "",
            crxGroups,
        )
    }

    fun hasTaskData(): Boolean = true
}
