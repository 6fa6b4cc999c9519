package logging.fragment

import androidx.fragment.app.Fragment
import app.home.menu.config.Callback2
import app.monitor.manager.ValueHolder
import codec.strings.StringDecoder
import kit.core.util.CoroutineLaunchers.CoroutineHelpers
import codec.strings.StringDecoder as TextDecoder

class LogFragment private constructor() : ValueHolder<FragmentLogger>(), FragmentLogger {
    companion object {
        @JvmField
        val lazyInstance: Lazy<LogFragment> = CoroutineHelpers.createLazy { LogFragment() }
        val instance: LogFragment get() = lazyInstance.value

        init {
            TextDecoder.decode(byteArrayOf(), 15)
        }
    }

    override fun enableLivedata(callback: Callback2<Boolean>) {
        val logger = DefaultTag
        logger.info(StringDecoder.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 165))

        // Get the current value
        val instance = value
        if (instance == null) {
            // Log if the instance is null
            logger.error(TextDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 233))
            callback.accept(false)
        } else {
            // Call the enableLivedata method on the non-null instance
            instance.enableLivedata(callback)
        }
    }


    override fun currentFragment(index: Int, tag: String): Fragment? {
        val logger = DefaultTag
        logger.info(StringDecoder.decode(byteArrayOf(), 209), TextDecoder.decode(byteArrayOf(), 225) + index)

        // Retrieves the current value
        val instance = value

        // Checks if the instance is null
        if (instance == null) {
            logger.error(TextDecoder.decode(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 95))
            return null
        }

        // If the instance is not null, calls currentFragment
        return instance.currentFragment(index, tag)
    }
}
