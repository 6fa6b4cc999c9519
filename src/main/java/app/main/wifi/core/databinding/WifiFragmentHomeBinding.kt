package app.main.wifi.core.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of wifi_fragment_home, the Wi-Fi home page: the list of its cards and scene shortcuts. */
class WifiFragmentHomeBinding(root: View) : ViewDataBinding(null, root, 0) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)

    val recyclerView: RecyclerView = root.findViewById(R.id.home_recycler_view)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
