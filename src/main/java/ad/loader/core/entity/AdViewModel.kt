/*
 * Holds the content one rendered ad shows, plus render state, layout mode and callbacks that are
 * set after construction.
 */
package ad.loader.core.entity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.home.menu.config.BiCallback

/**
 * @description 广告自定义 数据实体
 */
data class AdViewModel(
    val templateId: Int,
    val headline: String,
    val body: String,
    val mediaView: View,
    val adType: Int,
    val imageUrls: List<String>?,
    val advertiser: String,
    val callToAction: String,
    val image: Bitmap?,
) {
    var renderState: Int = 0
    var layoutMode: Int = 0
    var clickListener: View.OnClickListener? = null
    /**
     * AbstractAdRenderer calls this with the parent and the views it filled, once the parent is
     * attached.
     */
    var attachCallback: BiCallback<ViewGroup, List<View>>? = null
}
