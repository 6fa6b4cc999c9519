package com.mc.cpyr.module_lottery.mvvm.model

/** The lucky wheel's configuration from the server, kept between days with the player's progress. */
data class LotteryConfig(
    var autoNum: Int = 0,
    var autoLottery: Boolean = false,
    var maxCount: Int = 30,
    var items: List<Item> = emptyList(),
) {
    /** A progress red packet: it opens once its count of spins is reached. */
    data class Item(
        var count: Int = 0,
        var isOpen: Boolean = false,
    )
}
