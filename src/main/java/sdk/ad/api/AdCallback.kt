/*
 * Declares a single completion hook that an AdProvider receives through setCallback.
 */
package sdk.ad.api

interface AdCallback {
    fun onComplete()
}
