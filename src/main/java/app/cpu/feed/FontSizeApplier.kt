/*
 * Sets the loader's landing-page font size from a stored setting whenever a View is accepted; the
 * View itself is not used.
 */
package app.cpu.feed

import android.view.View
import app.settings.SettingsStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import androidx.core.util.Consumer

/**
 * 文章页面字体大小应用 Consumer
 */
class FontSizeApplier(
    val holder: CpuFeedSource
) : Consumer<View> {

    override fun accept(v: View) {
        val loader = holder.loader
        // Any value outside 1 to 3, such as 0, gets EXTRA_LARGE, the same as 2.
        loader.fontSize = when (SettingsStore.instance.readInt()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }
}
