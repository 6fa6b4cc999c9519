/*
 * Keeps the clean-up page in step with its model's category. On each change it copies the
 * category's children into the page. It then shows either the hint view alone (no children) or the
 * content and empty-state views. Last, it asks the page to refresh its list for the first item id.
 */
package app.meldedor.ui

import android.view.View
import app.meldedor.cleanup.ui.CleanupPageFragment
import app.meldedor.common.util.ResourceUtils
import app.home.menu.config.Category
import analytics.Analytics
import app.meldedor.main.R
import codec.strings.StringDecoder as TextDecoder
import shared.lifecycle.LiveDataObserver
import codec.strings.StringDecoder

class StatusObserver<T>(val host: CleanupPageFragment) : LiveDataObserver<Category> {
    override fun onChanged(category: Category?) {
        // The argument is not read; the items come from host.mModel.category, so a null category
        // gives null items and takes the empty branch like a category with no children.
        host.items = host.mModel.category?.children
        if (host.items.isNullOrEmpty()) {
            // Nothing left in this category: report it and show the matching empty artwork
            when (host.mode) {
                // host.mode is compared with two decoded keys; a mode matching neither sends no
                // event and sets no title or artwork, but the views below still switch.
                StringDecoder.decode(byteArrayOf(), 4) -> {
                    // The event value follows host.mModel.selectedMode: 2 and 4 each have their
                    // own value, and every other mode shares one.
                    Analytics.sendLabeledEvent(
                        TextDecoder.decode(byteArrayOf(), 33),
                        when (host.mModel.selectedMode) {
                            2 -> TextDecoder.decode(byteArrayOf(), 162)
                            4 -> TextDecoder.decode(byteArrayOf(), 241)
                            else -> TextDecoder.decode(byteArrayOf(), 116)
                        }
                    )
                    host.mBinding.titleView.text = TextDecoder.decode(byteArrayOf(), 91)
                    host.mBinding.iconView.background =
                        ResourceUtils.getResources().getDrawable(R.drawable.cleanup_video_recycle_empty, null)
                }
                TextDecoder.decode(byteArrayOf(), 70) -> {
                    Analytics.sendLabeledEvent(
                        StringDecoder.decode(byteArrayOf(), 190),
                        when (host.mModel.selectedMode) {
                            2 -> TextDecoder.decode(byteArrayOf(), 162)
                            4 -> TextDecoder.decode(byteArrayOf(), 241)
                            else -> TextDecoder.decode(byteArrayOf(), 116)
                        }
                    )
                    host.mBinding.titleView.text = StringDecoder.decode(byteArrayOf(), 248)
                    host.mBinding.iconView.background =
                        ResourceUtils.getResources().getDrawable(R.drawable.cleanup_images_recycle_empty, null)
                }
            }
            // When empty, only the hint shows; the else branch sets each of these three views to
            // the opposite state.
            host.mBinding.hintView.visibility = View.VISIBLE
            host.mBinding.contentView.visibility = View.GONE
            host.mBinding.emptyStateView.visibility = View.GONE
        } else {
            host.mBinding.hintView.visibility = View.GONE
            host.mBinding.contentView.visibility = View.VISIBLE
            host.mBinding.emptyStateView.visibility = View.VISIBLE
        }
        // Runs in both branches, after the views have switched; itemIds must hold at least one
        // entry, since index 0 is read without a check.
        host.itemIds[0].let { host.updateList(it) }
    }
}
