package app.router

/** Hands a deep link's path on as the route to open (DeepLinkActivity builds the ARouter postcard from it). */
class Router private constructor() {

    fun dispatch(path: String, callback: (String) -> Unit) {
        callback(path)
    }

    companion object {
        private val instance = Router()

        @JvmStatic
        fun getInstance(): Router = instance
    }
}
