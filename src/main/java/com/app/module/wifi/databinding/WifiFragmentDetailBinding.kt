package com.app.module.wifi.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.scenes.page.binding.SceneBinding
import app.wifi.R

/** Binding of wifi_fragment_detail, a network's detail page: title bar, the detail rows and the connect button. */
class WifiFragmentDetailBinding(root: View) : SceneBinding(root) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)

    val titleBar = TitleBar(root.findViewById(R.id.wifi_detail_title_bar))
    val recyclerView: RecyclerView = root.findViewById(R.id.wifi_detail_recycler)
    val actionButton: TextView = root.findViewById(R.id.wifi_detail_action)

    class TitleBar(val titleBackground: View) {
        val toolbar: Toolbar = titleBackground.findViewById(R.id.wifi_detail_toolbar)
    }
}
