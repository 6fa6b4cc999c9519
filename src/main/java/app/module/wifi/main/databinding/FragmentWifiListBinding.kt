/*
 * Holds the Wi-Fi list page's views, found by id when the binding is built. The title bar gets its
 * own holder, whose toolbar lookup searches only the title bar's subtree.
 */
package app.module.wifi.main.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.module.wifi.main.R
import app.scenes.page.binding.SceneBinding

/** Binding of wifi_fragment_wifi_list, the Wi-Fi list page. */
class FragmentWifiListBinding(root: View) : SceneBinding(root) {
    val titleBar = TitleBar(root.findViewById(R.id.wifi_list_title_bar))
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.wifi_list_refresh)
    val recyclerView: RecyclerView = root.findViewById(R.id.wifi_list_recycler)
    val frameLayout: FrameLayout = root.findViewById(R.id.wifi_list_banner)

    /**
     * Wraps the title bar's root so that its children are found inside it alone.
     */
    class TitleBar(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.wifi_list_toolbar)
    }
}
