/*
 * Builds the view for an ad placement. A subclass supplies the AdViewModel through createLoader, a
 * ViewFactory is chosen by the model's adType, and the produced view is wrapped in an
 * AdContainerLayout that carries the model's render settings. Rendering through tryRender waits
 * for the container's first layout pass. Subclasses implement createLoader, type and tryRender.
 */
package app.ad.view.factory

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import ad.loader.core.entity.AdViewModel
import ad.loader.core.render.ViewFactory
import ad.listener.AdListenerImpl
import app.ad.nativeview.ActivityViewHost
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import java.lang.ref.SoftReference
import codec.strings.StringDecoder
import androidx.lifecycle.LifecycleOwner
import lib.view.factory.CountdownOwner
import sdk.view.factory.DefaultViewFactory

/**
 * 广告视图创建器
 */
abstract class AdViewCreator {
    /** 存放缓存视图的软引用容器 */
    @JvmField
    var cachedView: SoftReference<View>? = null

    /**
     * 创建广告视图
     *
     * @param placement 广告位
     * @param host 宿主
     * @param customFactory 自定义视图创建器
     * @param listener 广告监听器
     *
     * @return 形成的广告视图
     */
    @Throws(Exception::class)
    fun createAdView(
        placement: String,
        host: ActivityViewHost,
        customFactory: ViewFactory?,
        listener: AdListenerImpl,
    ): View {
        // Without a context no view can be built, so the method throws before createLoader is
        // called.
        val context = host.getContext() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 104))
        val activity = host.getActivity()
        // Only a FragmentActivity is passed on as the LifecycleOwner; any other activity, or none,
        // gives null.
        val viewModel = createLoader(
            context,
            placement,
            if (activity is FragmentActivity) activity as LifecycleOwner else null,
            listener,
        )
        // adType 4 always uses CountdownOwner and ignores customFactory; every other type uses
        // customFactory, or DefaultViewFactory when it is null.
        val factory: ViewFactory = when (viewModel.adType) {
            4 -> CountdownOwner()
            else -> customFactory ?: DefaultViewFactory()
        }
        val container = AdContainerLayout(context).apply {
            // The container was created just above and has not been laid out yet, so normally the
            // listener branch runs and tryRender waits for the first layout.
            if (isLaidOut && !isLayoutRequested) {
                tryRender()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself first, so tryRender runs once rather than on
                        // every later resize.
                        v.removeOnLayoutChangeListener(this)
                        tryRender()
                    }
                })
            }
        }
        // The !! turns a null view from the factory into a NullPointerException, which this method
        // then throws to its caller.
        val view = factory.createView(context, container, viewModel)!!
        // Moves the view's padding onto the container and zeroes the view's own, so the inset is
        // applied once; for example, padding 8,4,8,4 ends up only on the container.
        container.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.setPadding(0, 0, 0, 0)

        val renderState = viewModel.renderState
        val layoutMode = viewModel.layoutMode
        val adType = viewModel.adType
        // Copies the model's settings onto the container and resets scaleRatio to 1.0f before the
        // view is attached.
        container.run {
            this.renderState = renderState
            this.layoutMode = layoutMode
            this.adType = adType
            this.scaleRatio = 1.0f
        }
        container.addView(view)
        // Callers receive the container, not the factory's view.
        return container
    }

    /**
     * 广告创建
     *
     * @param context 宿主环境（用于展示广告用）
     * @param placement 广告位
     */
    abstract fun createLoader(
        context: Context,
        placement: String,
        lifecycleOwner: LifecycleOwner?,
        listener: AdListenerImpl?,
    ): AdViewModel

    /**
     * 获取广告类型
     *
     * @return String 广告类型
     */
    abstract val type: String

    /**
     * 尝试渲染展示页面
     *
     * @return Boolean 尝试渲染结果
     */
    abstract fun tryRender(): Boolean

    companion object {
        init {
            // 类加载时解码一次，结果不使用
            StringDecoder.decode(byteArrayOf(), 167)
        }
    }
}
