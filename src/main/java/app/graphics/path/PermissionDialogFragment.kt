/*
 * A permission dialog fragment for a scene. newInstance packs the scene name and message into
 * arguments. createBindingView inflates the binding, sets the title and message from arguments,
 * and gives both buttons listeners that hold this fragment. The show overload records sceneName
 * and stores the message in SettingsStore before showing. The listeners later use sceneName as the
 * SettingsStore key for the user's choice, so the dialog should be shown through that overload.
 */
package app.graphics.path

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.TextBuilder as UiHelper
import Api.base.dialog.BaseDialogFragment
import app.base.di.AppComponentHolder.baseAppComponent
import app.screen.base.widget.AdCacheEntry
import app.storage2.SettingsStore
import app.tools.databinding.ScenesPermissionDialogBinding
import codec.strings.StringDecoder

class PermissionDialogFragment : BaseDialogFragment() {

    // 使用 DataBinding 管理子视图
    private lateinit var binding: ScenesPermissionDialogBinding

    /**
     * Converts 361 dp to pixels by multiplying by screen density and adding 0.5 to round to the
     * nearest pixel. For example, density 2.75 gives 992.75 + 0.5, which truncates to 993.
     */
    override fun getDialogWidth(): Int {
        val resources = baseAppComponent.context().resources
        return (UiHelper.displayMetrics(byteArrayOf(), 248, resources).density * 361.0f + 0.5f).toInt()
    }

    /**
     * Uses the same rounding as the width with 311 dp. At density 3.0 this gives 933 + 0.5, which
     * truncates to 933.
     */
    override fun getDialogHeight(): Int {
        val resources = baseAppComponent.context().resources
        return (UiHelper.displayMetrics(byteArrayOf(), 248, resources).density * 311.0f + 0.5f).toInt()
    }

    override fun createBackground(): Drawable? {
        return AdCacheEntry(context, 0)
    }

    // 创建并绑定视图
    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // 填充布局
        binding = ScenesPermissionDialogBinding.inflate(inflater, container, false)
        // 获取传递过来的标题和描述
        arguments?.getString(ByteDecoder.decode(byteArrayOf(), 198))?.let {
            // The title is only replaced when the argument is present; otherwise the layout's own
            // text stays.
            binding.titleView.text = it
        }
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 46))?.let {
            binding.messageView.text = it
        }

        // Each listener keeps a reference to this fragment so it can read sceneName and call
        // dismiss.
        binding.confirmButton.setOnClickListener(
            PermissionConfirmListener(
                this
            )
        )
        binding.cancelButton.setOnClickListener(
            PermissionCancelListener(
                this
            )
        )

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The key under which both listeners save the result; show overwrites it.
     */
    var sceneName: String? = ""
    /**
     * sceneName is assigned before the null checks, so a null sceneName or dialogMessage throws a
     * NullPointerException after the field has already changed.
     */
    fun show(manager: FragmentManager, sceneName: String?, dialogMessage: String?) {
        this.sceneName = sceneName
        SettingsStore.storeValue(sceneName!!, dialogMessage!!)

        // 实现 show 方法来显示对话框
        show(manager, StringDecoder.decode(byteArrayOf(), 252))
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialised.
         */
        init {
            // 结果未使用
            StringDecoder.decode(byteArrayOf(), 233)
            StringDecoder.decode(byteArrayOf(), 207)
        }

        // 创建对话框并传递参数
        fun newInstance(sceneName: String, dialogMessage: String): PermissionDialogFragment {
            val fragment = PermissionDialogFragment()
            // The title and message go into the Bundle so they survive fragment recreation, unlike
            // sceneName, which is only a field.
            val args = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 58), sceneName)
                putString(StringDecoder.decode(byteArrayOf(), 44), dialogMessage)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
