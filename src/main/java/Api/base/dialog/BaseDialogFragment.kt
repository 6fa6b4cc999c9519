package Api.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog whose view is a data binding that the subclass makes, sized, placed and drawn on the window
 * by the hooks the subclass overrides. The program's dialogs name these hooks in several ways; each name
 * hands on to the next, so whichever one a dialog overrides is the one that counts.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var viewBinding: ViewDataBinding? = null

    // The code the dialog closed with; its buttons set -2 when it is closed without taking the award.
    var resultCode = 0
        private set

    private var results: PublishSubject<Int>? = null

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun reportResult(code: Int) = setResultCode(code)

    /** Shows the dialog and hands on the code it closes with. */
    fun load(manager: FragmentManager, tag: String): Observable<Int> {
        val subject = PublishSubject.create<Int>()
        results = subject
        show(manager, tag)
        return subject
    }

    open val styleId: Int
        get() = getDialogStyle()

    open fun getDialogStyle(): Int = 0

    open val gravity: Int
        get() = getDialogPosition()

    open val itemWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val headerHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogPosition(): Int = Gravity.CENTER

    open fun getDialogWidth(): Int = itemWidth

    open fun getDialogHeight(): Int = getHeightOffset()

    open fun getHeightOffset(): Int = headerHeight

    /** The window's background; null keeps the theme's. */
    open fun createBackground(): Drawable? = getDialogBackground()

    open fun getDialogBackground(): Drawable? = getWindowBackground()

    open fun getWindowBackground(): Drawable? = transparentBackground()

    open fun transparentBackground(): Drawable? = getBackgroundDrawable()

    open fun getBackgroundDrawable(): Drawable? = null

    /** Flags added to the window; -1 adds none. */
    open fun getWindowFlags(): Int = -1

    open fun applyWindowAnimations(window: Window) {
        val animations = getDialogAnimation()
        if (animations != 0) window.setWindowAnimations(animations)
    }

    /** A style resource for the window's animations; 0 keeps the theme's. */
    open fun getDialogAnimation(): Int = 0

    /** An animation resource the dialog's view enters with; 0 for none. */
    open fun enterAnimation(): Int = 0

    /** An animation resource for the dialog's leaving; 0 for none. The window's style animates it otherwise. */
    open fun exitAnimation(): Int = 0

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createBindingView(inflater, container)

    open fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateDataBinding(inflater, container)

    open fun onCreateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateView(inflater, container)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    fun requireBinding(): ViewDataBinding =
        viewBinding ?: throw IllegalStateException("the dialog has no view yet")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, styleId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflateBinding(inflater, container) ?: return super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val enter = enterAnimation()
        if (enter != 0) view.startAnimation(AnimationUtils.loadAnimation(view.context, enter))
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        createBackground()?.let { window.setBackgroundDrawable(it) }
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(gravity)
        val flags = getWindowFlags()
        if (flags != -1) window.addFlags(flags)
        applyWindowAnimations(window)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        results?.onNext(resultCode)
        results?.onComplete()
        results = null
    }
}
