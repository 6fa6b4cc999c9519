/*
 * Renders one swipe card: createInnerView inflates the item layout and stores its binding, which
 * the three view getters read, so createInnerView must run before any getter.
 */
package app.ui.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import app.databinding.ItemBinding

internal class SwipeItemHolder : AbstractAdRenderer() {

    private lateinit var binding: ItemBinding

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override val advertiserView: TextView
        get() = binding.advertiserView

    override val headlineView: TextView
        get() = binding.headlineView

    override fun createInnerView(
        context: Context,
        parent: ViewGroup,
        ad: AdViewModel
    ): View = LayoutInflater.from(context).run {
        // attachToParent is false, so the returned root is not yet added to parent.
        binding = ItemBinding.inflate(this, parent, false)
        binding.root
    }
}
