/*
 * Fragment that lists recycled files for one path in a three-column grid and has a header check
 * box that pushes a selection change to the shared JobManager. newInstance stores the path in the
 * arguments, and initData reads it back. initData also sets the title and observes both the view
 * model's items for that path and the job manager's items. initView binds RecycledFile rows to a
 * CleanupAdapter on the MultiTypeAdapter and attaches click and selection listeners.
 */
package app.gallery.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import Api.base.core.widget.drawable.SpacingItemDecoration
import app.core.recycler.BaseBindingFragment
import app.gallery.core.util.getResources2
import app.cleanup.adapter.CleanupAdapter
import app.gallery.data.RecycledFile
import app.gallery.ui.databinding.RecycledBinding
import app.gallery.job.JobManager
import app.gallery.media.viewmodel.RecycledViewModel
import com.drakeet.multitype.MultiTypeAdapter

class RecycledFragment : BaseBindingFragment<RecycledBinding, RecycledViewModel>() {
    /**
     * Assigned in initData from the arguments; reading it earlier throws, since it is lateinit.
     */
    lateinit var path: String

    companion object {
        fun newInstance(path: String): RecycledFragment {
            val args = Bundle()
            args.putString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 229), path)
            val fragment = RecycledFragment()
            fragment.setArguments(args)
            return fragment
        }

    }


    /**
     * Mirrors the header check box and flips on each click.
     */
    var selected = false

    
    
    val adapter = MultiTypeAdapter()

    val selectedItems: MutableList<RecycledFile> = mutableListOf()

    val items = arrayListOf<RecycledFile>()



    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_recycled

    /**
     * Scoped to the activity, so fragments in the same activity share one RecycledViewModel
     * instance.
     */
    override fun getViewModel(): RecycledViewModel = activityViewModels<RecycledViewModel>().value

    override fun initData() {
        // If the arguments are null, path is never set, and the itemsFor(path) call below throws.
        arguments?.run {
            path = getString(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 136), "")
            // The label depends on whether the path contains a fixed substring, and the same label
            // fills both title and subtitle.
            val type = if (path.contains(
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 175))) {
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 100)
            } else {
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 72)
            }
            mBinding.titleText.setText(type)
            mBinding.subtitleText.text = type
        }
        mModel.itemsFor(path).observe(viewLifecycleOwner,
                GalleryListObserver(
                        this))
        JobManager.instance.items.observe(viewLifecycleOwner, SelectionCountObserver(this))
    }

    override fun initView() {
        val binder = CleanupAdapter()
        binder.itemClickListener = ItemClickNavigator(this)
        binder.listener = SelectionToggleListener()
        adapter.register(RecycledFile::class, binder)

        mBinding.recyclerView.layoutManager=
                GridLayoutManager(requireActivity(),3);
        // Orientation 0 is DividerItemDecoration.HORIZONTAL; the spacing drawable supplies the gap
        // size.
        mBinding.recyclerView.addItemDecoration(
                androidx.recyclerview.widget.DividerItemDecoration(requireActivity(), 0
                ).apply {
                    setDrawable(SpacingItemDecoration(8.dp))
                })
        mBinding.recyclerView.adapter = adapter;
        mBinding.checkBox.setOnClickListener(View.OnClickListener {
            selected = !selected
            if (selected) {
                mBinding
                        .checkBox.setBackground(getResources2().getDrawable(R.drawable.cleanupx_checkbox_selected,
                                null));
            } else {
                mBinding
                        .checkBox.setBackground(getResources2().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd,
                                null));
            }
          // Sends the negation of the new state with the current selection, so checking the box
          // passes false and unchecking passes true.
          JobManager.instance.updateItems(selectedItems,!selected)
        });
    }

}
