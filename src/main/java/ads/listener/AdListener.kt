/*
 * Callbacks for each stage of an ad's load, display and interaction.
 */
package ads.listener

interface AdListener {
    fun onLoadStart()
    fun onLoadSuccess()
    fun onError(s: String)
    fun onShow()
    fun onClick()
    fun onReward()
    fun onClose()
}
