/*
 * Holds the LAN device scan page's views, each found by id once when the binding is built from the
 * root. The title bar, title and status areas are wrapped in holders that search only inside their
 * own area. The header and watch-tip included bindings stay null unless the longer constructor is
 * used, which first runs the one-argument constructor and then stores them.
 */
package app.tools.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.scenes.page.binding.SceneBinding
import com.app.tracking.databinding.WatchTipIncludeBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_network_check, the LAN device scan scene's page. */
open class NetworkCheckBindingBase(root: View) : SceneBinding(root) {
    /**
     * Each holder receives its area's view and looks its inner view up inside it; a missing id
     * throws while the binding is built.
     */
    val titleBarBinding = TitleBar(root.findViewById(R.id.network_check_title_bar))
    val networkTitleBinding = NetworkTitle(root.findViewById(R.id.network_check_title))
    val innerBinding = Inner(root.findViewById(R.id.network_check_status))
    val animationView: LottieAnimationView = root.findViewById(R.id.network_check_lottie)
    val connectInfoText: TextView = root.findViewById(R.id.network_check_wifi_name)
    val countText: TextView = root.findViewById(R.id.network_check_count)
    val recyclerView: RecyclerView = root.findViewById(R.id.network_check_recycler)

    // The generated binding (NetworkCheckBinding) hands up its included header and tip bindings; its views are
    // the ones found above.
    @JvmField
    var headerInclude: HeaderIncludeBinding? = null

    /**
     * Null when the binding is built with the one-argument constructor.
     */
    @JvmField
    var watchTipInclude: WatchTipIncludeBinding? = null

    /**
     * Runs the one-argument constructor first, so every view field is already set from the root
     * before the two included bindings are stored.
     */
    constructor(
        component: DataBindingComponent?, root: View, localFieldCount: Int, headerInclude: HeaderIncludeBinding?,
        watchTipInclude: WatchTipIncludeBinding?, countTv: TextView?, lottie: LottieAnimationView?,
        recycler: RecyclerView?, wifiNameTv: TextView?
    ) : this(root) {
        this.headerInclude = headerInclude
        this.watchTipInclude = watchTipInclude
    }

    class TitleBar(val titleBarView: View) {
        val toolbar: Toolbar = titleBarView.findViewById(R.id.network_check_toolbar)
    }

    class NetworkTitle(val root: View) {
        val titleText: TextView = root.findViewById(R.id.network_check_title_text)
    }

    class Inner(val root: View) {
        val statusText: TextView = root.findViewById(R.id.network_check_status_text)
    }
}
