/*
 * Calls AutoSizeListener.onAdaptBefore on a freshly built activity and reads the shared
 * AutoSizeConfig singleton it configures. This is done once in portrait and once after the
 * qualifiers switch to landscape.
 */
package app.screen.autosize

import androidx.appcompat.app.AppCompatActivity
import me.jessyan.autosize.AutoSizeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pages are scaled to a 360x640 dp design upright and 640x360 dp on their side. */
@RunWith(RobolectricTestRunner::class)
class AutoSizeListenerTest {

    private fun adapt(): AutoSizeConfig {
        AutoSizeListener().onAdaptBefore(null, Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        return AutoSizeConfig.getInstance()
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-port")
    fun uprightAndOnItsSide() {
        var config = adapt()
        assertEquals(360 to 640, config.designWidthInDp to config.designHeightInDp)
        assertEquals(RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels, config.getScreenWidth())

        // The added "+land" qualifier changes the configuration, so adapt() builds a new activity
        // that starts in landscape before the design size is read again.
        RuntimeEnvironment.setQualifiers("+land")
        config = adapt()
        assertEquals(640 to 360, config.designWidthInDp to config.designHeightInDp)
    }
}
