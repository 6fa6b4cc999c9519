package com.vellafen.module.widget.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A confirm dialog: title, message and two buttons, each running its action before the dialog closes. */
class NormalDialogFragment : DialogFragment() {

    private lateinit var bean: DialogBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // re-made by the system, the dialog has no actions (no bundle holds them): it closes instead of showing
        if (!::bean.isInitialized) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(bean.title)
            .setMessage(bean.message)
            .setPositiveButton(bean.confirmText) { _, _ -> bean.confirm() }
            .setNegativeButton(bean.cancelText) { _, _ -> bean.cancel() }
            .create()
    }

    class DialogBean(
        val title: String,
        val message: CharSequence,
        val confirmText: String,
        val cancelText: String,
        val confirm: () -> Unit,
        val cancel: () -> Unit
    )

    companion object {
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().apply { this.bean = bean }
    }
}
