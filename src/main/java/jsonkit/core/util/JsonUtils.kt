package jsonkit.core.util

/** Reads JSON into one object. */
object JsonUtils {

    /** The [clazz] object in [json], or null when [json] does not hold one. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        GsonUtil.getGson().fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }
}
