package app.ads.dialog

import codec.strings.StringDecoder

/** The two flow kinds the flow engine names by constant; their names are hidden strings (empty here). */
object ApiResult {
    @JvmField
    val kindA: String = StringDecoder.readString()

    @JvmField
    val kindB: String = StringDecoder.readString()
}
