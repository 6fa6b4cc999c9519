package com.tz.gg.zz.lock.empty

/**
 * The lock-screen news card's state. Only EMPTY is named by the code; the charge page's observer reacts to the
 * third state (ordinal 2), the names of the other two are this file's.
 */
enum class NewsState {
    EMPTY,
    LOADING,
    READY
}
