// Stands in for the Baidu content-feed SDK's article text sizes (com.baidu.mobads.sdk.api.CpuLpFontSize).
package com.baidu.mobads.sdk.api

enum class CpuLpFontSize {
    LARGE,
    EXTRA_LARGE,
    XX_LARGE,
}
