/*
 * Builds and launches a fragment for the Route2 held in the given reference. A page handler is
 * created from the route and ConfigKeys.KEY. That handler then creates the fragment with a session
 * tied to the same route. Finally, a FragmentLauncher tagged with that key is bound to the handler
 * and launched. A missing handler raises AdsException code 14 and a missing fragment raises code
 * 15, so nothing is launched in either case.
 */
package app.ads.fragment

import android.app.Application
import androidx.fragment.app.Fragment
import app.ads.loader.FragmentSessionImpl as SessionKeeper
import app.base.di.AppComponentHolder as Api
import app.flow.handler.FlowPageHandler
import app.flow.handler.FragmentFactory
import app.flow.handler.FragmentFactory.FlowParams
import app.launch.fragment.routing.ConfigKeys
import app.launch.fragment.routing.FragmentLauncher
import app.ads.config.ConfigStore.Route2
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref

internal suspend fun fragmentLoadCoroutine(data: Ref.ObjectRef<*>) {
    val route2 = data.element as Route2
    val pageHandler: FlowPageHandler? = FragmentFactory.createHandler(FlowParams(route2, ConfigKeys.KEY))
    if (pageHandler == null) {
        // XOR-chained message bytes
        val bytes = byteArrayOf()
        // The loop runs from the last byte down, so each byte is XORed with its predecessor before
        // that predecessor changes. The first byte is then XORed with a fixed value.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 207).toByte()
        throw AdsException(14, String(bytes, Charsets.UTF_8))
    }
    val route22 = data.element as Route2
    val createFragment: Fragment? = pageHandler.createFragment(route22, SessionKeeper(route22))
    if (createFragment == null) {
        // XOR-chained message bytes
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 146).toByte()
        throw AdsException(15, String(bytes, Charsets.UTF_8))
    }
    val app2: Application = Api.baseAppComponent.application()
    val tag = ConfigKeys.KEY
    val fragmentLauncher = FragmentLauncher(app2, createFragment)
    fragmentLauncher.setTag(tag)
    // Binding comes before launch, so the handler is attached to the launcher by the time launch
    // runs.
    pageHandler.bind(fragmentLauncher)
    fragmentLauncher.launch()
}
