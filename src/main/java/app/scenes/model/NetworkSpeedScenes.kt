/*
 * Supplies a fixed configuration to BaseScene through overrides: a text rule with three integer
 * ranges, extra excluded scene ids, an icon resource, a popup with three delayed actions, and a
 * scene item. Text is produced by decoding byte arrays at run time. The methods share no state,
 * and any order of calls gives the same result, apart from the random number in the progress text.
 */
package app.scenes.model

import codec.strings.StringDecoder
import codec.strings.TextBuilder
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.scenes.guide.BaseScene
import app.model.Envelope
import app.model.Group2
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.model.SceneItem
import kotlin.random.Random
import kotlinx.coroutines.delay

class NetworkSpeedScenes : BaseScene() {
    /**
     * The three IntPair ranges meet end to end (0 to 40, 40 to 120, 120 to 151), so each one
     * starts where the one before it ends.
     */
    override fun createTextRule(): Envelope {
        return Envelope(
            "",
            StringDecoder.decode(byteArrayOf(), 205),
            IntPair(0, 40),
            IntPair(40, 120),
            IntPair(120, 151)
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // This adds to the base class's list rather than replacing it, so the base exclusions
        // stay. If the base already holds 4 or 9, the list ends up with a duplicate.
        val list = super.getExcludedSceneIds()
        list.addAll(listOf(4, 9))
        return list
    }

    override fun getIconRes(): Int {
        return SceneRes.ic_networkacceleration_function
    }

    override fun getPopupConfig(): Group2 {
        val buttons = mutableListOf<NamedCallback>()
        // Each action suspends for 700 ms and then returns true. Since delay can only run in a
        // suspend context, NamedCallback must accept a suspend lambda.
        buttons.add(
            NamedCallback(
                TextDecoder.decode(byteArrayOf(), 230),
                { delay(700);true }
            )
        )
        buttons.add(
            NamedCallback(
                StringDecoder.decode(byteArrayOf(), 173),
                { delay(700);true }
            )
        )

        buttons.add(
            NamedCallback(
                TextDecoder.decode(byteArrayOf(), 80),
                { delay(700);true }
            )
        )

        return Group2(
            TextDecoder.decode(byteArrayOf(), 110),
            "",
            buttons
        )
    }

    override fun createSceneState(): SceneItem {
        val name = TextDecoder.decode(byteArrayOf(), 236)
        val background = StringDecoder.decode(byteArrayOf(), 60)
        val imageFileName = TextDecoder.decode(byteArrayOf(), 135)
        val versionName = StringDecoder.decode(byteArrayOf(), 251)
        val pkgHashKey = TextDecoder.decode(byteArrayOf(), 249)
        // A decoded prefix plus a random whole number from 10 to 20 inclusive (for example 14) is
        // handed to appendDecoded, so the text can differ on each call.
        val progressDesc = TextBuilder.appendDecoded(
            byteArrayOf(), 48, StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 120))
                .append((10..20).random(Random))
        )
        val tipDesc = TextDecoder.decode(byteArrayOf(), 8)
        val tagText = StringDecoder.decode(byteArrayOf(), 150)

        // Every argument except content is positional, so their order must match SceneItem's
        // parameters.
        return SceneItem(
            4,
            name,
            background,
            imageFileName,
            "",
            versionName,
            pkgHashKey,
            progressDesc,
            tipDesc,
            content = tagText
        )
    }
}
