/*
 * Bottom dialog that shows one network's menu: a header bound to its WifiInfo and a four-column
 * grid of action records. newInstance stores the WifiInfo in ArgumentCache, and onActivityCreated
 * reads a WifiInfo back from it, binds it, and fills the grid with one of two record lists chosen
 * by its hidden flag. Grid clicks go to ItemSelectionListener, and showForResult hands the showing
 * to BaseDialogFragment.load.
 */
package app.wifi.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.data.store.memory.holder.ContentHolder as ArgumentCache
import Api.base.util.screen.FragmentAnim as ScreenUtils
import Api.base.dialog.BaseDialogFragment
import app.common.reflect.calls.ReflectionHelper
import codec.strings.StringDecoder
import app.model.descriptor.ParcelableRecord
import app.network.receiver.WifiInfo
import app.wifi.R
import app.wifi.adapter.WifiMenuAdapter
import app.wifi.databinding.WifiMenuBaseBinding as WifiDialogMenuBinding
import app.wifi.scan.ui.WifiScanner
import app.wifi.scan.ui.WifiViewModelFactory
import codec.strings.StringDecoder as ByteDecoder
import app.core.recycler.ItemClickListener
import app.core.view.debounceClickListener
import app.list.adapter.JunkItemAdapter
import app.cache.probe.EventTracker.logMessage as logEvent

class WifiInfoDialog : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so fragments of that activity share one instance; it is lazy,
     * so first use must come after the dialog is attached.
     */
    val viewModel: WifiScanner by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(
            WifiScanner::class.java
        )
    }

    lateinit var binding: WifiDialogMenuBinding

    private val adapterLazy by lazy {
        JunkItemAdapter().apply {
            register(ParcelableRecord::class, WifiMenuAdapter().apply {
                onItemClickListener = object : ItemClickListener {
                    override fun onItemClick(view: android.view.View, position: Int, data: Any) {
                        // A new listener wrapping this dialog is made for each click, so nothing
                        // carries over between clicks.
                        ItemSelectionListener(FileOpenFragment(this@WifiInfoDialog)).onItemClick(view, position, data)
                    }
                }
            })
        }
    }

    /**
     * Null until onActivityCreated, and still null when the cache gave no WifiInfo.
     */
    var args: WifiInfo? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = WifiDialogMenuBinding.inflate(inflater, container, false)
        return binding
    }

    override fun applyWindowAnimations(window: Window) {
        window.setWindowAnimations(R.style.WifiDialogBottom2Top)
    }

    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override val gravity: Int get() {
        return Gravity.BOTTOM
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logged on every activity creation, before the argument is checked.
        logEvent(StringDecoder.decode(byteArrayOf(), 44))
        // The info is handed over through the shared cache by newInstance
        val info = ArgumentCache.instance!!.get(StringDecoder.decode(byteArrayOf(), 135)) as? WifiInfo
        args = info
        // Because of the safe cast, null covers both nothing stored and a value of another type;
        // the method returns before the binding and grid are set up.
        if (info == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.descriptor = info

        // With four spans, the hidden list of six records fills one row of four and one of two,
        // and the other list of three fits in one row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)

        val ok = binding.cancelButton
        ok.debounceClickListener {
            logEvent(ByteDecoder.decode(byteArrayOf(), 177))
            this.dismiss()
        }

        val sessions = mutableListOf<ParcelableRecord>()
        // args was just set from a non-null info, so only hidden decides here; false and null both
        // take the else branch.
        if (args?.hidden == true) {
            sessions.add(ParcelableRecord(12))
            sessions.add(ParcelableRecord(11))
            sessions.add(ParcelableRecord(9))
            sessions.add(ParcelableRecord(4))
            sessions.add(ParcelableRecord(1005))
            sessions.add(ParcelableRecord(1007))
        } else {
            sessions.add(ParcelableRecord(1008))
            sessions.add(ParcelableRecord(11))
            sessions.add(ParcelableRecord(1005))
        }

        // The adapter is set only when ReflectionHelper.invoke gives null for the recycler view;
        // otherwise the adapter already there stays, and the data below still goes to this
        // dialog's adapter.
        if (ReflectionHelper.invoke(byteArrayOf(), 85, binding.recyclerView) == null)
            binding.recyclerView.adapter = getAdapter()
        getAdapter().setData(sessions)
        // A full notify after setData rebinds every cell.
        getAdapter().notifyDataSetChanged()
    }

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> = load(manager, tag)

    fun getAdapter(): JunkItemAdapter {
        return adapterLazy
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object Factory {

        fun newInstance(
            info: WifiInfo
        ): WifiInfoDialog {
            // The info lives in the cache rather than in fragment arguments, so a dialog made with
            // the plain constructor reads whatever the cache holds at that moment.
            ArgumentCache.instance!!.put(StringDecoder.decode(byteArrayOf(), 5), info)
            return WifiInfoDialog()
        }
    }
}
