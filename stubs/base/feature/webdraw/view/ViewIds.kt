// Stand-in for the id of the vimedia H5 page's web-view container (part of the SDK's layout, which is not here).
package base.feature.webdraw.view

object ViewIds {
    val webViewContainer: Int = android.R.id.content
}
