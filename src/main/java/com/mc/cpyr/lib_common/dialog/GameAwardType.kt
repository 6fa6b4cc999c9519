package com.mc.cpyr.lib_common.dialog

/** What a game hands out; callers branch on the position (1 gift bag, 2 gold). */
enum class GameAwardType {
    REDPACKET, GIFTBAG, GOLD
}
