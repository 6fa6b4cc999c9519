// Stands in for the vimedia ad SDK's load/show error: what went wrong, for which placement, from which network.
package app.sdk.ad.common

class AdLoadError(
    val errorMessage: String? = null,
    val detailMessage: String? = null,
    val placementId: String? = null,
    val providerName: String? = null
) {
    fun describe(): String = "$errorMessage $detailMessage $placementId $providerName"
}
