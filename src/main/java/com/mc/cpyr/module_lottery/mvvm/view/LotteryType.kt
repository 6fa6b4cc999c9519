package com.mc.cpyr.module_lottery.mvvm.view

/** The wheel's prize kinds by the prize weight a slot holds (the dial turns to 60, 15 and 25 at these kinds' angles). */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    SMALL_PACKET(15),
    BIG_PACKET(25)
}
