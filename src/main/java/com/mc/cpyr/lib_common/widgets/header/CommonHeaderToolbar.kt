/*
 * Inflates the header layout into itself, finds the three buttons and the balance text by id, and
 * wires their clicks. Back and close go to ToolbarBackClickListener and ToolbarCloseClickListener
 * built with this view. Help calls listener directly and does nothing while listener is null.
 * setWalletBalance writes the balance with two decimals.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.reward.goldui.wallet.ToolbarBackClickListener
import app.reward.goldui.wallet.ToolbarCloseClickListener
import com.mc.cpyr.lib_common.R

/** The game pages' header: back, help and close buttons and the wallet balance. */
class CommonHeaderToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Read on each help tap, so it can be set or swapped after construction.
     */
    var listener: Listener? = null
    val backButton: ImageView
    val helpButton: ImageView
    val closeButton: ImageView
    val balanceText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.libcommon_view_header_toolbar, this, true)
        backButton = findViewById(R.id.header_toolbar_back)
        helpButton = findViewById(R.id.header_toolbar_help)
        closeButton = findViewById(R.id.header_toolbar_close)
        balanceText = findViewById(R.id.header_toolbar_balance)
        backButton.setOnClickListener(ToolbarBackClickListener(this))
        closeButton.setOnClickListener(ToolbarCloseClickListener(this))
        helpButton.setOnClickListener { listener?.onHelpClick() }
    }

    fun setWalletBalance(balance: Float) {
        // Uses the default locale, so 1.5 shows as 1.50, or with a comma in locales that write
        // decimals that way.
        balanceText.text = String.format("%.2f", balance)
    }

    interface Listener {
        fun onBackClick()
        fun onHelpClick()
        /**
         * Has an empty default, so implementers need only supply the back and help callbacks.
         */
        fun onCloseClick() {}
    }
}
