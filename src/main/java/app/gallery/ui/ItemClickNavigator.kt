/*
 * Turns a click on a RecycledFile row into an ARouter navigation. The file and the fragment's path
 * go into a Bundle, which is attached under a key to the built route.
 */
package app.gallery.ui

import android.os.Bundle
import android.view.View
import codec.strings.StringDecoder as StringCodec
import app.cleanup.adapter.CleanupAdapter
import app.gallery.data.RecycledFile
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder

/**
 * 列表项点击路由。
 *
 * 将列表点击事件转换为页面路由参数并跳转。
 */
class ItemClickNavigator(
    private val fragment: RecycledFragment
) : CleanupAdapter.ClickListener<RecycledFile> {
    override fun onItemClick(view: View, position: Int, data: RecycledFile) {
        val info = data as RecycledFile
        val mb: Bundle = Bundle()
        mb.putParcelable(StringDecoder.decode(byteArrayOf(), 165), info)
        mb.putString(StringCodec.decode(byteArrayOf(), 92), fragment.path)
        // navigation() runs only after the bundle holds both values, so the target page receives
        // the item and the path together.
        ARouter
            .getInstance()
            .build(StringCodec.decode(byteArrayOf(), 239))
            .withBundle(StringDecoder.decode(byteArrayOf(), 196), mb)
            .navigation()
    }
}
