/*
 * Renders an AdViewModel into a layout. createView first calls the subclass's createInnerView,
 * then fills each optional view slot that the subclass overrides with a non-null value. It
 * collects the filled slots in a list, and that list goes with the parent to the model's
 * attachCallback when the parent is attached to a window. The slot getters are read only after
 * createInnerView returns, so they can return views from the layout it just built.
 */
package ad.loader.core.render

import ad.loader.core.entity.AdViewModel
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.loader.ImageLoader

/**
 * @description 广告渲染抽象工厂
 */
abstract class AbstractAdRenderer : ViewFactory {

    override fun createView(context: Context, parent: ViewGroup, model: AdViewModel): View? {
        val viewLayout = createInnerView(context, parent, model)

        // Collects each filled slot, in fill order, for the attach callback.
        val invalidateIds: MutableList<View> = mutableListOf()
        mediaContainer?.let { mediaContainer ->
            invalidateIds.add(mediaContainer)
            mediaContainer.removeAllViews()
            (model.mediaView.parent as? ViewGroup)?.removeView(model.mediaView)
            mediaContainer.addView(model.mediaView)
        }

        headlineView?.let {
            invalidateIds.add(it)
            it.text = model.headline
        }

        titleView?.let {
            invalidateIds.add(it)
            it.text = model.body
        }

        advertiserView?.let {
            invalidateIds.add(it)
            it.text = model.advertiser
        }
        iconView?.let {
            invalidateIds.add(it)
            ImageLoader.getInstance().tryLoadFallback(it, model.callToAction, 0, 0, 0, 0)
        }
        mainImageView?.let { imageView ->
            invalidateIds.add(imageView)
            val image = model.image
            // A null or recycled bitmap leaves the image view's visibility unchanged.
            if (null != image && !image.isRecycled) {
                imageView.visibility = View.VISIBLE
                imageView.setImageBitmap(image)
            }
        }

        // The listener reads model.clickListener at click time, so a listener set after rendering
        // still applies.
        clickView?.setOnClickListener(ClickListener(model))

        if (parent.isAttachedToWindow) {
            model.attachCallback?.call(parent, invalidateIds)
        } else {
            parent.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // Removes itself first so the callback runs at most once, on the first
                        // attach.
                        parent.removeOnAttachStateChangeListener(this)
                        model.attachCallback?.call(parent, invalidateIds)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                    }
                })
        }
        return viewLayout
    }

    /**
     * 需实现view的创建
     */
    abstract fun createInnerView(context: Context, parent: ViewGroup, model: AdViewModel): View

    /**
     * Each slot defaults to null, which makes createView skip its fill step.
     */
    open val mediaContainer: ViewGroup?
        get() = null
    open val headlineView: TextView?
        get() = null
    open val titleView: TextView?
        get() = null
    open val advertiserView: TextView?
        get() = null
    open val iconView: ImageView?
        get() = null
    open val mainImageView: ImageView?
        get() = null
    open val clickView: View?
        get() = null

    class ClickListener(private val model: AdViewModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            model.clickListener?.onClick(v)
        }
    }
}
