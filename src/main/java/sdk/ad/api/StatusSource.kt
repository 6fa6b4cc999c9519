/*
 * Four read-only Int properties for status, error code, ad type and priority, which AdProvider
 * inherits.
 */
package sdk.ad.api

interface StatusSource {
    val status: Int
    val errorCode: Int
    val adType: Int
    val priority: Int
}
