package ads.guard

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's modules by key, as the phone-screen tip asks for one; no first-commit line shows who puts a module
 * in, so [modules] is left open to the code that loads them.
 */
class ModuleManager private constructor() {

    val modules = ConcurrentHashMap<String, Any>()

    fun getModule(key: String): Any? = modules[key]

    companion object {
        private val manager = ModuleManager()

        @JvmStatic
        fun instance(): ModuleManager = manager
    }
}
