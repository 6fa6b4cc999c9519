package Api.base.util.screen

import android.content.res.Resources

/** The screen's size in pixels, for dialogs and list items sized against it. */
object FragmentAnim {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun width(): Int = getScreenWidth()

    @JvmStatic
    fun spacing(): Int = getScreenWidth()

    @JvmStatic
    fun ratio(): Int = getScreenHeight()
}
