package app.ui.clean.header

import com.vellafen.module.tx.TxUiHelper

/** The grade of a junk size, as the clean header's delayed update asks for it. */
fun Long.stringLengthWrapper(): TxUiHelper.GRADE = TxUiHelper.getJunkLevel(this)
