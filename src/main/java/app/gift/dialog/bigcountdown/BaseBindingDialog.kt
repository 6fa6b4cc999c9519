/*
 * A generic DataBinding dialog base that makes its dialog non-cancelable, with a transparent
 * background, a dim amount of 0.8 and shared enter and exit animations. inflateBinding stores the
 * subclass's createBinding result in binding before returning it, so subclasses can use binding
 * from onActivityCreated onward. show adds the fragment only when a width check on the award
 * presenter and AppSwitch.enabled both pass.
 */
package app.gift.dialog.bigcountdown

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import Api.base.dialog.BaseDialogFragment
import anim.fragment.FragmentAnim
import app.gift.lib.dialog.award.callback.AwardCallback
import app.gift.lib.dialog.config.AppSwitch

/**
 * DataBinding Dialog 基类。
 */
abstract class BaseBindingDialog<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Set in inflateBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val attr = window?.attributes
        attr?.dimAmount = 0.8f
        // The attributes are written back to the window so the changed dimAmount takes effect.
        window?.attributes = attr
    }

    /**
     * 背景透明
     */
    override fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(OnKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }


    /**
     * 创建布局对应的 DataBinding。
     */
    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun enterAnimation(): Int = FragmentAnim.enterAnimation()

    override fun exitAnimation(): Int = FragmentAnim.exitAnimation()

    override fun show(manager: FragmentManager, tag: String?) {
        val awardManager = AwardCallback.instance().apply { ensureInitialized() }
        val presenter = awardManager.presenter
        val isFloating =
                (presenter.maxWidth - presenter.currentWidth > 0F)
        // 仅在条件满足且开关打开时才显示
        if (!(isFloating && AppSwitch.enabled)) {
            // For example, maxWidth 300 and currentWidth 300 give a difference of 0, so show
            // returns without adding the fragment.
            return
        }
        super.show(manager, tag)
    }

}
