package app.scenes.model

import app.model.Envelope
import app.model.Group2
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.scenes.guide.BaseScene
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlin.random.Random

open class ShortVideoCleanScenes : BaseScene() {

    override fun createTextRule(): Envelope {
        return Envelope(
            "",
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 150),
            null,
            IntPair(first = 0, second = 100),
            IntPair(first = 100, second = 151),
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> =
        super.getExcludedSceneIds().apply {
            addAll(listOf(24, 1, 10, 8, 16))
        }

    override fun getTaskData(): Group2? {
        val crxGroups = mutableListOf<NamedCallback>()
        crxGroups.add(NamedCallback(title = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 40)) {
            delay(700L)
            true
        })

        crxGroups.add(NamedCallback(title = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 82)) {
            delay(700L)
            true
        })

        crxGroups.add(NamedCallback(title = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 49)) {
            delay(700L)
            true
        })
        val size = if (ScenesManager.instance.isRecentlyCleaned()) {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 76)
        } else {
            formatSizeSummary(
                sizeB =  0,
                countDurationMs = (400L..700L).random(Random)
            )
        }
        sceneState.updateSizeText(size)

        return Group2(
            title = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 209),
            content = "",
            crxGroups = crxGroups,
        )
    }

    override fun hasTaskData(): Boolean = true
}
