// Stand-in for the hook that hid the name of a method called without arguments: the name comes from the bytes as
// they stand (no key applied), so a hidden name is not found and the call throws NoSuchMethodException.
package com.shield.reflect.runtime

import codec.strings.StringDecoder

object HiddenCall {
    fun call(bytes: ByteArray, key: Int, target: Any): Any? =
        target.javaClass.getMethod(StringDecoder.decode(bytes, key)).invoke(target)
}
