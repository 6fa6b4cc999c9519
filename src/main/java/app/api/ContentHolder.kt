package app.api

/** Hands an object from the code that makes a dialog to the dialog, under a key. */
object ContentHolder {

    private val values = HashMap<String, Any?>()

    @JvmStatic
    fun logger(): ContentHolder = this

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun lookup(key: String): Any? = values[key]
}
