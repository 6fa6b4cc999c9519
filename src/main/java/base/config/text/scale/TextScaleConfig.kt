package base.config.text.scale

import androidx.lifecycle.LiveData
import common.livedata.CashLiveData

/** The app's text scale: the dialog's three levels and the factor that scaled text views follow. */
class TextScaleConfig private constructor() {

    val scaleValue = CashLiveData(SCALES[DEFAULT_LEVEL])

    fun textScale(): LiveData<Float> = scaleValue

    fun scaleFor(level: Int): Float = SCALES[level.coerceIn(0, SCALES.lastIndex)]

    fun currentLevel(): Int = SCALES.indexOf(scaleValue.value ?: SCALES[DEFAULT_LEVEL]).takeIf { it >= 0 } ?: DEFAULT_LEVEL

    companion object {
        private val SCALES = listOf(0.9f, 1.0f, 1.15f)
        private const val DEFAULT_LEVEL = 1

        private val config by lazy { TextScaleConfig() }

        @JvmStatic
        fun getInstance(): TextScaleConfig = config
    }
}
