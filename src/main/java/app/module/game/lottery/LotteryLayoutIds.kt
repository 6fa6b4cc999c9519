package app.module.game.lottery

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids of the lottery game (all modules share one resource set). */
object LotteryLayoutIds {
    const val game_lottery_fragment_dial = R.layout.game_lottery_fragment_dial
    const val game_lottery_layout_lottery = R.layout.game_lottery_layout_lottery
    const val lottery_layout_lottery_foot = R.layout.lottery_layout_lottery_foot
}
