/*
 * Runnable that builds a rounded white FrameLayout, places it inside a WebView relative to a touch
 * point, and asks AdLoader to fill it with a banner ad. It changes the WebView's children, so it
 * must run on the thread that owns that view. Size and offsets come from the real display metrics,
 * the WebView height and an optional inset height read from system resources. The layout is stored
 * as the callback's container before the ad is requested.
 */
package app.h5.play.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout

import codec.strings.StringDecoder as StringCodec

import app.base.common.lib.core.widget.drawable.AdCacheEntry
import codec.strings.StringDecoder as TextCipher
import ad.loader.core.AdLoader
import ad.loader.core.BaseDialogFragment as ResourceConfig

import common.android.ktx.view.dp2px

import app.tallara.TallaRaActivity

class PopupLayoutTask constructor(
    private val callback: TallaRaActivity.TallaRaCallback,
    private val context: Context,
    private val webView: WebView,
    private val touchY: Int,
    private val touchX: Int
) : Runnable {
    override fun run() {
        val layout = FrameLayout(context)
        val localDisplayMetrics = DisplayMetrics()
        (context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay.getRealMetrics(localDisplayMetrics)
        // insetEnabled starts false and is set from a boolean resource when that identifier
        // exists; insetHeight stays 0 unless the flag ends true.
        var insetEnabled = false
        var insetHeight = 0
        val appContext = context.applicationContext
        val res: Resources = appContext.resources
        val flagId: Int = res.getIdentifier(
            StringCodec.decode(byteArrayOf(), 165), TextCipher.decode(byteArrayOf(), 138),
            StringCodec.decode(byteArrayOf(), 140)
        )
        if (flagId > 0) {
            insetEnabled = res.getBoolean(flagId)
        }
        // A value read through reflection may override the resource flag
        try {
            val reflectedClass = Class.forName(StringCodec.decode(byteArrayOf(), 215))
            val m = reflectedClass.getMethod(
                TextCipher.decode(byteArrayOf(), 154), String::class.java
            )
            val propertyValue = m.invoke(reflectedClass, StringCodec.decode(byteArrayOf(), 151)) as String
            if (TextCipher.decode(byteArrayOf(), 164) == propertyValue) {
                insetEnabled = false
            } else if (TextCipher.decode(byteArrayOf(), 31) == propertyValue) {
                insetEnabled = true
            }
        } catch (ignored: Exception) {
        }

        // The dimension resource is looked up only when the flag is on, so otherwise insetHeight
        // is subtracted as 0 below.
        if (insetEnabled) {
            val resources = appContext.resources
            val resourceId = resources.getIdentifier(
                StringCodec.decode(byteArrayOf(), 143), StringCodec.decode(byteArrayOf(), 1), TextCipher.decode(
                    byteArrayOf(), 214
                )
            )

            if (resourceId > 0) {
                insetHeight = resources.getDimensionPixelSize(resourceId)
            }
        }

        val realWidth: Int = localDisplayMetrics.widthPixels
        val realHeight: Int = localDisplayMetrics.heightPixels
        val dm: DisplayMetrics = context.resources.displayMetrics
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels
        // topY is the real height left after the WebView, a 24 dp gap and the inset; it goes
        // negative when the WebView is taller than that.
        val topY =
            realHeight - webView.height - webView.context.dp2px(24) - insetHeight
        val topGap = webView.context.dp2px(24)
        val remainTouch = touchY - webView.context.dp2px(40)
        // Touch coordinates become fractions of the app-visible screen size, the Y value after
        // moving up 40 dp: with touchY 1000 px, 40 dp = 120 px and screenHeight 2000, xhRate is
        // 0.44.
        val xhRate = remainTouch.toFloat() / screenHeight
        val remainXTouch = touchX.toFloat() / screenWidth
        // totalHeight maps that fraction onto the height between topY plus its gap and the inset,
        // and becomes the layout's vertical offset.
        val totalHeight = xhRate * (realHeight - topY - topGap - insetHeight)
        val remainWidth = remainXTouch * realWidth
        val margin = webView.context.dp2px(10)
        val reserved = webView.context.dp2px(36)
        val doubleMargin = margin * 2

        val layoutParams: ViewGroup.MarginLayoutParams
        // Width follows from the height left below the touch point, at a 4 : 2.3 ratio
        var w = ((realHeight - (topY + totalHeight + topGap) - insetHeight - doubleMargin) * 4 / 2.3
                - reserved - doubleMargin).toInt()

        val totalWidth: Int
        layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A width wider than the real screen is replaced by the screen width minus twice the touch
        // X offset.
        if (w > realWidth) {
            w = realWidth - remainWidth.toInt() * 2
        }
        if (w > 0) {
            layoutParams.width = w
        }
        // A positive width is centred by half the leftover space, so realWidth 1080 and w 900 give
        // a shift of 90; otherwise the layout keeps MATCH_PARENT with no shift.
        totalWidth = if (w > 0) (realWidth - w) / 2 else 0
        layout.layoutParams = layoutParams
        val transRate = 1.0f

        val targetX: Float = totalWidth * transRate
        // With transRate at 1, the translation equals totalWidth and totalHeight plus one 10 dp
        // margin.
        val targetY = (totalHeight + margin) * transRate
        //端正位置
        layout.translationX = targetX
        layout.translationY = targetY

        val btDrawable = AdCacheEntry(null, Color.WHITE)
        // The corner radius is set to 8 and the drawable invalidated only when the radius differs.
        if (btDrawable.radius != 8f) {
            btDrawable.radius = 8f
            btDrawable.invalidateSelf()
        }
        layout.setBackgroundDrawable(btDrawable)
        // Earlier children of the WebView are removed, so only this layout remains inside it.
        webView.removeAllViews()
        webView.addView(layout)

        // Without an activity in the callback, the layout is shown empty and no ad is requested;
        // otherwise the type from findResource, or an empty string when that returns null, is
        // passed to AdResultConsumer.
        if (callback.activity != null) {
            val url = callback.currentUrl
            callback.container = layout
            //现在构建广告
            val resId = ResourceConfig.getInstance().findResource(url)
            val type = resId?.type ?: ""
            AdLoader.getInstance().loadBannerAd(
                url,
                layout,
                callback.activity,
                AdResultConsumer(type, url, callback, layout)
            )
        }

    }
}
