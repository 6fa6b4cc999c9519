// Stand-in for the hidden-string hook that hid a reflective call: applies no key, so the method name is the bytes
// as they stand; with the program's empty arrays it names no method and the lookup throws NoSuchMethodException.
package app.common.reflect.calls

object ReflectionHelper {
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, target: Any): Any? =
        target.javaClass.getMethod(String(bytes, Charsets.UTF_8)).invoke(target)
}
