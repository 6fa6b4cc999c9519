package com.mc.cpyr.lib_common.helper.money.format

import java.math.RoundingMode
import java.text.DecimalFormat

// Money in yuan with two decimals, as the wallet dialogs show it.
class MoneyFormatter private constructor() {
    fun format(amount: Float): String =
        DecimalFormat("0.00").apply { roundingMode = RoundingMode.DOWN }.format(amount.toString().toBigDecimal())

    companion object {
        private val INSTANCE by lazy { MoneyFormatter() }

        @JvmStatic
        fun getInstance(): MoneyFormatter = INSTANCE
    }
}
