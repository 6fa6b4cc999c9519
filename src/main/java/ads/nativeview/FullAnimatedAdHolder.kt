/*
 * Builds an ad view from an inflated layout binding, starts a looping animation inside it, and
 * hands the binding's child views to the base renderer through overridden properties.
 * createInnerView must run before any of those properties is read, because each getter reads the
 * lateinit binding and would throw UninitializedPropertyAccessException otherwise.
 */
package ads.nativeview

import ad.loader.core.render.AbstractAdRenderer
import ad.loader.core.entity.AdViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import codec.strings.StringDecoder
import com.ads.render.databinding.FullAnimatedAdBinding
import codec.strings.StringDecoder as ByteDecoder

class FullAnimatedAdHolder: AbstractAdRenderer() {
    lateinit var binding: FullAnimatedAdBinding

    override fun createInnerView(
        context: Context,
        container: ViewGroup,
        viewModel: AdViewModel
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        // Passing false keeps the root detached, so the container only supplies layout parameters
        // and the caller attaches the returned root.
        binding = FullAnimatedAdBinding.inflate(layoutInflater, container, false)
        binding.animationView.apply {
            // The assets folder and the animation source are both decoded at runtime and set
            // before playAnimation is called.
            imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 91)
            setAnimation(ByteDecoder.decode(byteArrayOf(), 136))
            // -1 repeats the animation indefinitely
            repeatCount= -1
            playAnimation()
        }
        return binding.root
    }

    /**
     * Each getter reads the current binding, so another createInnerView call points every getter
     * at the newly inflated views.
     */
    override val clickView: View
        get() = binding.clickView
    override val titleView: TextView
        get() = binding.titleView
    override val iconView: ImageView
        get() = binding.iconView
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer
    override val headlineView: TextView
        get() = binding.headlineView
    override val mainImageView: ImageView
        get() = binding.mainImageView
}
