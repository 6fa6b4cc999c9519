/*
 * Hosts a cleanup page as a child fragment and wires the screen's two buttons to click listeners
 * that each receive this fragment. Its view model is requested with the activity as owner, so
 * every fragment of that activity asking for CyleLorViewModel gets the same instance. The
 * companion helpers cast the base class's mModel and mBinding to the concrete types that listeners
 * and observers use. initData starts observing the shared selection store, and initView then
 * builds the child page and attaches the listeners.
 */
package app.meldedor.ui

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.cleanup.R
import app.cleanup.databinding.CleanupFragmentMeldeDorBinding
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.ui.util.TabDialogHelper as MeldeDorRepository
import app.meldedor.media.CyleLorViewModel
import app.tab.state.SelectionStore
import app.gallery.trash.TrashManager as CleanDataStore
import app.meldedor.cleanup.ui.CleanupPageFragment as CyleLorFragment
import com.vellafen.module.cyleLor.MeldeDorFragmentClickListener
import codec.strings.StringDecoder
import java.util.ArrayList

class ImageCleanFragment : BaseBindingFragment<Any, Any>() {
    lateinit var meldeDorRepo: MeldeDorRepository
    lateinit var cleanDataStore: CleanDataStore
    var delayedTask: Runnable? = null

    companion object {
    /**
     * The cast is unchecked at compile time, so a ClassCastException is thrown if mModel is not a
     * CyleLorViewModel.
     */
    fun modelOf(o: ImageCleanFragment): CyleLorViewModel {
        val m = o.mModel
        return m as CyleLorViewModel
    }

    fun bindingOf(o: ImageCleanFragment): CleanupFragmentMeldeDorBinding {
        val b = o.mBinding
        return b as CleanupFragmentMeldeDorBinding
    }
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_img_clean

    override fun getViewModel(): BaseViewModel {
        val a = this.requireActivity()
        // The factory builds the instance only when the activity's store has none yet, and later
        // calls return the stored one.
        val provider = ViewModelProvider(a, CyleLorViewModel.Factory())
        return provider.get(CyleLorViewModel::class.java)
    }

    override fun initData() {
        meldeDorRepo = MeldeDorRepository()
        // With this fragment as lifecycle owner, updates reach the observer only while the
        // fragment is at least started, and the observer is removed once it is destroyed.
        SelectionStore.getInstance().selectionLiveData.observe(this, EmptyStateObserver2(this))
    }

    override fun initView() {
        val dims = ArrayList<Int>()
        dims.add(1)
        val fragment = CyleLorFragment.newInstance(dims, true, StringDecoder.decode(byteArrayOf(), 230))
        val activity: FragmentActivity = requireActivity()
        val fm = childFragmentManager
        // The child manager keeps the page inside this fragment, and replace drops any page
        // already in fra_container, so repeated calls leave a single one.
        val tx: FragmentTransaction = fm.beginTransaction()
        val tx2: FragmentTransaction = tx.replace(R.id.fra_container, fragment)
        tx2.commit()
        bindingOf(this).cleanButton.setOnClickListener(CleanConfirmClickListener(this))
        bindingOf(this).actionButton.setOnClickListener(MeldeDorFragmentClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
