package app.host.api

/** What an out-of-app window's page may ask of the activity hosting it. */
interface WindowHost {

    fun setBackEnabled(z: Boolean)

    fun isBackEnabled(): Boolean

    fun close()

    fun postWindowEvent()

    fun onNotify()

    fun getWindowLevel(): Int
}
