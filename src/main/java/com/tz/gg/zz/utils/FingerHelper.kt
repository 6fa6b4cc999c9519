package com.tz.gg.zz.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.lsyandroiddc.cqgctsalloy.uu.R

/**
 * Lays a pointing finger over a page's button: the finger is added to the page's root, its top left corner on the
 * button's centre (moved down by [offsetY] px), [size] dp wide; removing or hiding it leaves the page as it was.
 * The finger's animation and its images' folder are hidden names ([animation], [imageFolder]); the finger is a
 * plain image here.
 */
class FingerHelper(
    val animation: String,
    val imageFolder: String,
    val loop: Boolean,
    val owner: LifecycleOwner,
) {

    fun showFinger(parent: ViewGroup, anchor: View, size: Float = 100f, offsetY: Float = 0f): View {
        val finger = ImageView(parent.context)
        finger.setImageResource(R.drawable.nf_finger)
        val px = (size * parent.resources.displayMetrics.density).toInt()
        parent.addView(finger, ViewGroup.LayoutParams(px, px))
        val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
        val parentAt = IntArray(2).also { parent.getLocationInWindow(it) }
        finger.x = (anchorAt[0] - parentAt[0] + anchor.width / 2).toFloat()
        finger.y = anchorAt[1] - parentAt[1] + anchor.height / 2 + offsetY
        return finger
    }

    /** The names the APK page (app.ui.scenes.pre.ScenesFragment) calls these by. */
    fun attach(parent: ViewGroup, anchor: View, optYOffset: Float = 0f): View = showFinger(parent, anchor, offsetY = optYOffset)

    fun detach(finger: View?) = removeFinger(finger)

    fun hideFinger(finger: View?) {
        finger?.visibility = View.GONE
    }

    fun removeFinger(finger: View?) {
        (finger?.parent as? ViewGroup)?.removeView(finger)
    }
}
