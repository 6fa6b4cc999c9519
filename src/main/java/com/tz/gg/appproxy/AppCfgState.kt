package com.tz.gg.appproxy

/** Where fetching the SDK's configuration stands: pending until it has succeeded or failed. */
enum class AppCfgState {
    PENDING, SUCCESS, FAILURE;

    val isSuccess: Boolean
        get() = this == SUCCESS

    val isFailure: Boolean
        get() = this == FAILURE
}
