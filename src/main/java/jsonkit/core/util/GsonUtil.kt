package jsonkit.core.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {

    private val gson = Gson()

    fun getGson(): Gson = gson

    /** The list in [json], or null when it is not a list of [clazz]. */
    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
    } catch (e: Exception) {
        null
    }

    /** The same list under the name the ad key filters call. */
    fun <T> parseList(json: String?, clazz: Class<T>): List<T>? = fromJsonList(json, clazz)
}
