/*
 * Adds a fixed int extra of 2 to any ARouter Postcard passed in.
 */
package app.scenes.model

import codec.strings.StringDecoder as TextCipher
import com.alibaba.android.arouter.facade.Postcard

object PostcardExtrasSetter : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(TextCipher.decode(byteArrayOf(), 86), 2)
    }
}
