package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.reward.goldui.wallet.WalletAnimatorListener
import com.mc.cpyr.lib_common.R

/** The game pages' wallet: the user's money, counted from the last value to a new one. */
class CommonUserWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val moneyView = MoneyView(LayoutInflater.from(context).inflate(R.layout.libcommon_view_user_wallet, this, true))
    private var gold = 0f

    fun setUserGold(gold: Float) {
        ValueAnimator.ofFloat(this.gold, gold).apply {
            duration = 1000L
            addUpdateListener(WalletAnimatorListener(this@CommonUserWalletView))
        }.start()
        this.gold = gold
    }

    /** The wallet's money line (an included layout). */
    class MoneyView(root: View) {
        val money: TextView = root.findViewById(R.id.user_wallet_money)
    }
}
