/*
 * Keeps a TextView's size equal to a base size times a shared, observable text scale. The
 * constructor reads the base size from the TextScale styled attribute and falls back to the view's
 * current size. observeScale must then be called to subscribe, after which each scale change
 * resets the size.
 */
package app.text.scale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.R
import base.config.text.scale.TextScaleConfig as ApplicationScaleModel
import codec.strings.StringDecoder

class AutoScaleTextHelper(private val textView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    companion object {
        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 249)
        }
    }
    private val scaleObserver = object : Observer<Float> {
        override fun onChanged(data: Float) {
            scale = data
            // Multiplies the base size rather than the current one, so changes don't compound; a
            // base of 14 at scale 1.2 gives 16.8, not a running product.
            textView.setTextSize(textUnit, baseTextSize * scale)
        }
    }
    private var baseTextSize = 1.0f

    private var scale = 1.0f

    /**
     * 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel values from getDimension and
     * textSize.
     */
    private var textUnit = 0
    fun observeScale() {
        val context = textView.context
        var host: LifecycleOwner? = null
        // Only the context itself or its direct base context is checked for a FragmentActivity.
        if (context is FragmentActivity) {
            host = context
        } else if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is FragmentActivity) {
                host = baseContext
            }
        }
        if (host != null) {
            ApplicationScaleModel.getInstance().textScale().observe(host, scaleObserver)
        } else {
            // No lifecycle owner could be found for the view's context: observed while the view is attached.
            ApplicationScaleModel.getInstance().textScale().observeForever(scaleObserver)
            textView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = ApplicationScaleModel.getInstance().textScale().observeForever(scaleObserver)
                // Removing the observer on detach stops the shared scale source from holding this
                // helper.
                override fun onViewDetachedFromWindow(v: View) = ApplicationScaleModel.getInstance().textScale().removeObserver(scaleObserver)
            })
        }
    }

    init {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyleAttr, 0)
        baseTextSize = ta.getDimension(R.styleable.TextScale_android_textSize, 0f)
        textUnit = 0
        ta.recycle()
        // A missing attribute reads as 0, so any value below one pixel falls back to the view's
        // current size.
        if (baseTextSize < 1) baseTextSize = textView.textSize
    }
}
