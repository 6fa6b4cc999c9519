/*
 * Builds a two-button dialog whose title, message and button texts are set through chained setters
 * and copied into the inflated views when the binding is created. Callers set these fields first,
 * then call showForResult, which shows the dialog and returns a subject that completes on
 * dismissal, after the optional close action has run. The dialog width is the screen width less a
 * fixed margin.
 */
package app.wifi.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import codec.strings.StringDecoder
import app.base.di.AppComponentHolder
import Api.base.util.screen.FragmentAnim
import Api.base.dialog.BaseDialogFragment
import app.wifi.R
import app.wifi.databinding.WifiInfoItemBaseBinding

class WifiDialogFragment2 : BaseDialogFragment() {

    companion object {

        /**
         * Decoded once, when the companion object is first loaded.
         */
        val TAG = StringDecoder.decode(byteArrayOf(), 94)
    }

    var title: String = ""

    var message: String = ""

    var positiveText = ""

    var negativeText = ""

    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    /**
     * Assigned only in createBinding, so reading it before the view is created throws.
     */
    lateinit var binding: WifiInfoItemBaseBinding

    /**
     * Works like the two-argument overload, but uses a fixed default label for the button.
     */
    fun setPositiveButton(listener: View.OnClickListener): WifiDialogFragment2 {
        val positive = StringDecoder.decode(byteArrayOf(), 157)
        positiveText = positive
        positiveListener = listener
        return this
    }

    fun setPositiveButton(
        positive: String,
        listener: View.OnClickListener
    ): WifiDialogFragment2 {
        positiveText = positive
        positiveListener = listener
        return this
    }

    private var closeAction: (() -> Unit)? = null

    /**
     * A subscriber that arrives after dismissal receives only the completion.
     */
    private val results = PublishSubject.create<Int>()

    /** [action] runs when the dialog goes away, whichever way it is closed. */
    fun setCloseAction(action: () -> Unit): WifiDialogFragment2 {
        closeAction = action
        return this
    }

    /** Shows the dialog; the results end when it goes away. */
    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The close action runs before the subject completes, so subscribers see completion only
        // after it has finished.
        closeAction?.invoke()
        results.onComplete()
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
        // The fields are read only here, so setters called after the view exists do not change
        // what is shown.
        val layout = R.layout.wifi_dialog_common
        val b: WifiInfoItemBaseBinding = DataBindingUtil.inflate(
            inflater, layout, container, false
        )
        binding = b
        val titleView = b.title
        titleView.setText(title)
        b.subtitle.run {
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
        // The 32 dp margin is converted to pixels and rounded to the nearest pixel by adding 0.5
        // before truncation. At density 2.0 this gives 64.5, which becomes 64, so a 1080-pixel
        // screen yields 1016.
        return screenWidth - (resources.displayMetrics.density * 32.0f + 0.5f).toInt()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
