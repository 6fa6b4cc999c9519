/*
 * Shows a confirmation dialog for deleting a list of recycled files, with one of two layouts
 * chosen by a mode string. Callers pass the files and mode through setData, or through the
 * instance factory, before the view is built, because onCreateDataBinding reads them only once.
 * Each button calls the ConfirmListener, if one is set, and then dismisses the dialog. The title
 * and message join the file count with a unit picked from the first file's path, color that text
 * through ColorSpans, and load a banner ad into the dialog.
 */
package app.cleanup.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import ad.loader.core.AdLoader
import app.ui.container.ContainerFactory
import app.cleanup.ad.BannerAdListener
import app.gallery.data.RecycledFile
import app.cleanup.databinding.DialogRecycledConfirmBinding
import app.util.format.ColorSpans
import Api.base.dialog.BaseDialogFragment as AutoSizeBindingDialog
import app.screen.autosize.dialog.drawable.DialogBackgroundDrawable
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

internal class RecycledConfirmDialog : AutoSizeBindingDialog() {
    private lateinit var binding: DialogRecycledConfirmBinding

    /**
     * Read only while the view is being built, so changes made after that never reach the
     * displayed text.
     */
    val items = mutableListOf<RecycledFile>()
    /**
     * Compared against two decoded strings; when neither matches, both layouts keep the visibility
     * set in the layout file.
     */
    private var mode: String = ""
    /**
     * Every button uses a safe call on this, so with no listener set a tap only dismisses the
     * dialog.
     */
    var listener: ConfirmListener? = null
        private set

    interface ConfirmListener {
        fun delete()
        fun cancel()
    }

    fun setListener(listener: ConfirmListener) { this.listener = listener }

    /**
     * Clears the list before adding, so calling it again replaces the earlier files rather than
     * adding to them.
     */
    fun setData(list: List<RecycledFile>, mode: String) {
        this.mode = mode
        items.clear()
        items.addAll(list)
    }

    override fun createBackground(): Drawable = DialogBackgroundDrawable(context, 0)

    override fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogRecycledConfirmBinding.inflate(inflater, container, false)

        // There is no else branch, so an unknown mode leaves both layouts unchanged.
        when (mode) {
            StringDecoder.decode(byteArrayOf(), 41) -> { binding.secondaryLayout.isVisible = true; binding.primaryLayout.isVisible = false }
            StringDecoder.decode(byteArrayOf(), 11) -> { binding.primaryLayout.isVisible = true; binding.secondaryLayout.isVisible = false }
        }

        binding.closeButton.setOnClickListener { dismiss() }
        // The listener runs before dismiss, so its callback still sees the dialog attached.
        binding.deleteButton.setOnClickListener { listener?.delete(); dismiss() }
        binding.cancelButton.setOnClickListener { listener?.cancel(); dismiss() }

        val count = items.size
        // Only the first file's path decides the unit and folder label, so a mixed list is labeled
        // after its first entry.
        val firstFileName = items.firstOrNull()?.path.orEmpty()
        val assetUnit = if (firstFileName.endsWith(StringDecoder.decode(byteArrayOf(), 10))) ByteDecoder.decode(byteArrayOf(), 208) else StringDecoder.decode(byteArrayOf(), 44)
        val mediaStoreFolder = if (firstFileName.endsWith(ByteDecoder.decode(byteArrayOf(), 158))) ByteDecoder.decode(byteArrayOf(), 163) else ByteDecoder.decode(byteArrayOf(), 44)

        binding.typeLabel.setText("${mediaStoreFolder}${ByteDecoder.decode(byteArrayOf(), 153)}")

        binding.typeDescription.text = "${StringDecoder.decode(byteArrayOf(), 253)}$mediaStoreFolder"

        val colorSpans = ColorSpans()
        // With 3 files this colors the count 3 together with the chosen unit as one span, which
        // both the title and the message reuse.
        val countSpan = colorSpans.colorize("$count$assetUnit", Color.parseColor(StringDecoder.decode(byteArrayOf(), 121)))

        val title = SpannableStringBuilder()
        title.append(ByteDecoder.decode(byteArrayOf(), 10)).append(countSpan).append(colorSpans.colorize(ByteDecoder.decode(byteArrayOf(), 203), Color.parseColor(StringDecoder.decode(byteArrayOf(), 102))))

        val message = SpannableStringBuilder()
        message.append(countSpan).append(colorSpans.colorize(ByteDecoder.decode(byteArrayOf(), 120), Color.parseColor(ByteDecoder.decode(byteArrayOf(), 22))))

        binding.titleText.text = title
        binding.messageText.text = message

        // Runs each time the view is created, passing this dialog along with the ad container.
        AdLoader.getInstance().loadBannerAd(
            ByteDecoder.decode(byteArrayOf(), 38),
            binding.adContainer,
            this,
            BannerAdListener(),
        )
        return binding
    }

    override fun onDestroyView() { super.onDestroyView() }

    companion object {
        /**
         * Leaves the dialog with no files and no listener, so setData and setListener must be
         * called before it is shown.
         */
        fun newInstance() = RecycledConfirmDialog()

        /**
         * Builds a dialog with its data and a listener made from the two callbacks, ready to show.
         */
        fun instance(list: List<RecycledFile>, mode: String, negative: () -> Unit, positive: () -> Unit) =
            RecycledConfirmDialog().apply {
                setData(list, mode)
                setListener(app.gallery.ui.ActionPair(positive, negative))
            }

        // Decodes at class load; the results are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 241)
            ByteDecoder.decode(byteArrayOf(), 236)
        }
    }
}
