package app.jsbridge.exec.arg

import org.json.JSONObject

/** A string argument of a page-side call, written as a quoted JavaScript string. */
class StringArg(private val value: String) {
    fun toJs(): String = JSONObject.quote(value)
}
