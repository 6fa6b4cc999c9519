package com.cleaner.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.cleaner.cleanup.R
import com.google.android.material.tabs.TabLayout

/** Binding of cleanup_fragment_video_clean, the video clean page: sort tabs, pages, clean and quick-clean buttons. */
class DrawAdHolder(root: View) : ViewDataBinding(null, root, 0) {
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    val cleanButton: TextView = root.findViewById(R.id.clean_button)
    val quickCleanButton: TextView = root.findViewById(R.id.quick_clean_button)

    // The empty-selection observer names the same two buttons.
    val actionButton: TextView get() = cleanButton
    val hint: TextView get() = quickCleanButton

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
