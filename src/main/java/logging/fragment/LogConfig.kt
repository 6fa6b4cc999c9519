/*
 * Holds logging settings and a map from tag to LifecycleListener, with a lazily created shared
 * instance. Callers fill the map with register and read it back with findHandler. activeHandler
 * reads the ConnectionState inside the current resource of handlers.
 */
package logging.fragment

import app.home.menu.config.Resource
import app.parcel.model.ConnectionState
import app.parcel.model.LifecycleListener
import codec.strings.StringDecoder
import kit.core.util.CoroutineLaunchers.CoroutineHelpers
import java.util.HashMap
import common.livedata.CashLiveData
import lib.shared.state.store.StateStore

class LogConfig() {
    companion object {
        @JvmField
        val lazyInstance: Lazy<LogConfig> = CoroutineHelpers.createLazy {
            LogConfig()
        }
        val instance: LogConfig
            get() = lazyInstance.value

        init {
            StringDecoder.decode(byteArrayOf(), 170)
        }
    }

    var enabled: Boolean = false
    val handlers = CashLiveData<Resource<ConnectionState>>()
    var maxEntries: Int = 3
    var minLevel: Int = 1
    /**
     * Three minutes: 3 * 60 * 1000 = 180000 ms.
     */
    var timeoutMillis: Long = 3 * 60 * 1000L
    var consoleOutput: Boolean = true

    /** Lets the content feed show the item type that is held back by default. */
    var allowRestrictedType: Boolean = false
    var tagHandlers: MutableMap<String, LifecycleListener> = HashMap()

    init {
        val store = StateStore.DEFAULT
    }

    init {
        val mItem = StateStore.getInstance()
        val numberItem: CashLiveData<Float> = mItem.progress
    }

    /**
     * Returns null for a tag that was never registered.
     */
    public fun findHandler(tag: String): LifecycleListener? {
        return tagHandlers[tag]
    }

    /**
     * A second registration under the same tag replaces the first; returning this lets calls be
     * chained.
     */
    public fun register(tag: String, handler: LifecycleListener): LogConfig {
        tagHandlers.put(tag, handler)
        return this
    }

    /**
     * Null when handlers has no current resource and also when that resource carries no data.
     */
    public val activeHandler: ConnectionState?
        get() = handlers.current()?.data
}
