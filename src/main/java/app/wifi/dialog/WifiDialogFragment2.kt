package app.wifi.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import codec.strings.StringDecoder
import app.base.di.AppComponentHolder
import Api.base.util.screen.FragmentAnim
import Api.base.dialog.BaseDialogFragment
import app.wifi.R
import app.wifi.databinding.WifiInfoItemBaseBinding

class WifiDialogFragment2 : BaseDialogFragment() {

    companion object {

        val TAG = StringDecoder.decode(byteArrayOf(), 94)
    }

    var title: String = ""

    var message: String = ""

    var positiveText = ""

    var negativeText = ""

    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    lateinit var binding: WifiInfoItemBaseBinding

    fun setPositiveButton(listener: View.OnClickListener): WifiDialogFragment2 {
        val positive = StringDecoder.decode(byteArrayOf(), 157)
        positiveText = positive
        positiveListener = listener
        return this
    }

    fun setNegativeButton(
        negative: String,
        listener: View.OnClickListener
    ): WifiDialogFragment2 {
        negativeText = negative
        negativeListener = listener
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val layout = R.layout.wifi_dialog_common
        val b: WifiInfoItemBaseBinding = DataBindingUtil.inflate(
            inflater, layout, container, false
        )
        binding = b
        val titleView = b.titleText
        titleView.setText(title)
        b.messageText.run {
            text = message
        }
        b.buttons.positiveButton.apply {
            setOnClickListener(DismissingClickListener(this@WifiDialogFragment2))
            text = positiveText
        }
        val negative = b.buttons.negativeButton
        negative.setOnClickListener(DismissListener(this@WifiDialogFragment2))
        negative.text = negativeText

        // The divider between the buttons is only shown when both buttons have a listener
        b.buttons.divider.visibility =
            if (positiveListener == null || negativeListener == null)
                8 else 0


        return b
    }


    override fun getDialogWidth(): Int {
        val screenWidth = FragmentAnim.getScreenWidth()
        val resources = AppComponentHolder.baseAppComponent.getContext().resources
        return screenWidth - (resources.displayMetrics.density * 32.0f + 0.5f).toInt()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
