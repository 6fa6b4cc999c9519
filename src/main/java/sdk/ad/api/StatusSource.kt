package sdk.ad.api

interface StatusSource {
    fun getStatus(): Int
    fun getErrorCode(): Int
    fun getAdType(): Int
    fun getPriority(): Int
}
