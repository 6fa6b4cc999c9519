/*
 * Exposes the content, header, list, recommendation and loading views of the chat-app clean page,
 * each looked up once under the given root. The three sections are typed as ViewGroup, so child
 * views can be added to them. No binding expressions exist, so the overridden hooks do nothing.
 */
package com.cleaner.cleanup.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.cleaner.cleanup.R

/** Binding of cleanup_fragment_tencent_clean, the chat-app clean page: header, list and recommendation slots. */
class CleanupFragmentTencentCleanBinding(root: View) : ViewDataBinding(null, root, 0) {
    val contentView: View = root.findViewById(R.id.content_view)
    val headerLayout: ViewGroup = root.findViewById(R.id.header_layout)
    val listLayout: ViewGroup = root.findViewById(R.id.list_layout)
    val recommendLayout: ViewGroup = root.findViewById(R.id.recommend_layout)
    val loadingView: View = root.findViewById(R.id.loading_view)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
