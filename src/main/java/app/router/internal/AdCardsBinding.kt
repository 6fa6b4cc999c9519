/*
 * Builds an AdCardsView from a context, a decoded string and an optional title.
 */
package app.router.internal

import android.content.Context
import codec.strings.StringDecoder

class AdCardsBinding(context: Context, title: String = "") :
    AdCardsView(context, StringDecoder.decode(byteArrayOf(), 151), title)
