/*
 * Hosts a fragment below a toolbar title bar. initView inflates the data-binding layout, draws the
 * content behind a transparent status bar and, from Android P, into the display cutout. It also
 * sends toolbar navigation clicks to the normal back handling. Both setTitle overloads copy the
 * title onto the toolbar, so the activity title and the toolbar stay in step. Because containerId
 * and setTitle read the lateinit binding, they only work after initView has run.
 */
package app.ui.titlecontainer

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.R
import app.container.ContainerActivity
import app.tracking.ContainerTitleBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {

    /**
     * Assigned only in initView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerTitleBinding

    /**
     * 显示fragment的容器id
     */
    override val containerId: Int
        get() = binding.container.id

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<ContainerTitleBinding>(this, R.layout.open_activity_container_title)

        val window = window
        // 沉浸式状态栏
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN lets content extend under the status bar. LAYOUT_STABLE keeps the
        // insets reported to the layout from changing when system bars toggle.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        // 设置刘海区域 (异形屏)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            val shortEdges =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // SHORT_EDGES lets the window draw into a cutout on the short screen edges, in both
            // portrait and landscape.
            attributes.layoutInDisplayCutoutMode = shortEdges
            window.attributes = attributes
        }

        // 导航返回键监听
        binding.titleBar.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Sends the toolbar arrow through the same path as the system back key.
                onBackPressed()
            }
        })
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The super call comes first so the activity's own title is set. A call before initView
        // would throw here.
        binding.titleBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        // The resource id is passed to the toolbar as well, which resolves it to text.
        binding.titleBar.toolbar.setTitle(titleId)
    }
}
