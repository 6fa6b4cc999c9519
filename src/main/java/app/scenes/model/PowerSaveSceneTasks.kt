/*
 * An abstract BaseScene base that supplies a text rule, an extended exclusion list and a popup of
 * three named actions, each of which suspends for 700 ms and then reports true. Subclasses inherit
 * all three overrides.
 */
package app.scenes.model

import codec.strings.StringDecoder as StringCipher
import app.model.Envelope
import app.model.Group2
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.scenes.guide.BaseScene
import codec.strings.StringDecoder as TextCipher
import kotlinx.coroutines.delay

abstract class PowerSaveSceneTasks : BaseScene() {

    override fun createTextRule(): Envelope {
        return Envelope(
            "",
            StringCipher.decrypt(byteArrayOf(), 174),
            null,
            IntPair(0, 68),
            IntPair(68, 114),
        )
    }

    //排除 == 也不要显示
    override fun getExcludedSceneIds(): MutableList<Int> {
        val scenePermissionHandle = super.getExcludedSceneIds()
        // Appends 22 and 2 to the inherited list in place, and an id already present is added
        // again.
        scenePermissionHandle.addAll(listOf(22, 2))

        return scenePermissionHandle
    }

    override fun getPopupConfig(): Group2 {
        val actions = mutableListOf<NamedCallback>()

        actions.add(
            NamedCallback(
                TextCipher.decode(byteArrayOf(), 244)
            ) {
                // delay is a suspend call, so this lambda must run in a coroutine; true, returned
                // after the wait, is the action's only result.
                delay(700)
                true
            })
        actions.add(
            NamedCallback(
                TextCipher.decode(byteArrayOf(), 220)
            ) {
                delay(700)
                true
            })
        actions.add(
            NamedCallback(
                TextCipher.decode(byteArrayOf(), 69)
            ) {
                delay(700)
                true
            })
        return Group2(title = StringCipher.decrypt(byteArrayOf(), 179), desc = "", tasks = actions)
    }
}
