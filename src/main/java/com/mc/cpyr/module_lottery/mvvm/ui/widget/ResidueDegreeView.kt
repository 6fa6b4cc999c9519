/*
 * A LinearLayout that inflates game_lottery_view_residue into itself and offers three setters: the
 * count text, the switch state and the switch listener.
 */
package com.mc.cpyr.module_lottery.mvvm.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lsyandroiddc.cqgctsalloy.uu.R

/** The spins left today and the auto-spin switch, under the wheel. */
class ResidueDegreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val countText: TextView
    private val autoSwitch: SwitchCompat

    init {
        // Attaching to this makes the layout's views children of this view, and the lookups below
        // need this step to run first.
        LayoutInflater.from(context).inflate(R.layout.game_lottery_view_residue, this, true)
        countText = findViewById(R.id.lottery_residue_count)
        autoSwitch = findViewById(R.id.lottery_residue_auto)
    }

    fun setAutoNum(count: Int) {
        countText.text = count.toString()
    }

    fun setAutoLottery(auto: Boolean) {
        // When the state changes here, the listener set through setSwitchListener fires, just as
        // it does for a user toggle.
        autoSwitch.isChecked = auto
    }

    fun setSwitchListener(listener: (CompoundButton, Boolean) -> Unit) {
        autoSwitch.setOnCheckedChangeListener(listener)
    }
}
