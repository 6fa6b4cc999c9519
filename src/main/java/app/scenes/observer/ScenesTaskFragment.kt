/*
 * Shows a mission task list in a fragment backed by an activity-scoped view model. On first
 * visibility it reports an event, builds the title text, starts the mission tasks and gives the
 * recycler view a vertical linear layout. It then subscribes three observers to the view model's
 * summary, task list and item-change data. The store adapter links NamedAction items to their item
 * adapter, and dismissCallback lets a host react when this fragment is dismissed.
 */
package app.scenes.observer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.probe.EventTracker
import app.gallery.ui.LayoutIds
import app.chat.sync.databinding.LotteryRedPacketSucBinding
import app.common.lib.core.ui.base.PhraseHost
import app.cache.data.NamedAction
import app.home.menu.config.BiCallback
import app.list.adapter.JunkItemAdapter
import app.ad.consumers.PreInstallViewModel
import app.scenes.items.TaskItemAdapter as TaskAdapter
import codec.strings.StringDecoder as ByteDecoder
import app.util.text.StringBuilders
import codec.strings.StringDecoder

class ScenesTaskFragment : PhraseHost<LotteryRedPacketSucBinding>() {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance; first access
     * must happen after the fragment is attached.
     */
    val viewModel: PreInstallViewModel by lazy {
        ViewModelProvider(requireActivity())[PreInstallViewModel::class.java]
    }

    val store by lazy {
        JunkItemAdapter().apply {
            register(NamedAction::class, TaskAdapter())
        }
    }

    /**
     * Set by the host; stays null unless assigned.
     */
    var dismissCallback: BiCallback<Fragment, Boolean>? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LotteryRedPacketSucBinding {
        val layoutId = LayoutIds.nf_fragment_scenes_task
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        val dataBinding = DataBindingUtil.inflate<LotteryRedPacketSucBinding>(inflater, layoutId, group, false)

        return dataBinding
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Each byte is XOR-chained with the one before it; the first uses a fixed key.
        val eventNameBytes = byteArrayOf()
        // Going from the last index downward keeps byte i-1 unchanged until byte i has used it.
        for (i in eventNameBytes.size - 1 downTo 1) {
            eventNameBytes[i] = (eventNameBytes[i].toInt() xor eventNameBytes[i - 1].toInt()).toByte()
        }
        eventNameBytes[0] = (239 xor eventNameBytes[0].toInt()).toByte()
        EventTracker.dispatchEvent(String(eventNameBytes, Charsets.UTF_8), viewModel.eventParams)

        val titleText = binding.titleText
        val titleBuilder = StringBuilders.create(byteArrayOf(), 81, titleText)
        val titleBytes = byteArrayOf()
        for (i in 23 downTo 1) {
            titleBytes[i] = (titleBytes[i].toInt() xor titleBytes[i - 1].toInt()).toByte()
        }
        titleBytes[0] = (titleBytes[0].toInt() xor 207).toByte()
        titleText.text = titleBuilder
            .append(String(titleBytes, Charsets.UTF_8))
            .append(StringDecoder.decode(byteArrayOf(), 235))
            .toString()

        // The callback holds a reference to this fragment.
        viewModel.executeMissionTasks(MissionTasksCallback(this))

        binding.recyclerView.run { 
            setLayoutManager(LinearLayoutManager(requireContext()))
        }
        
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // not registered twice if the view is recreated.
        viewModel.summary.observe(viewLifecycleOwner, SummaryObserver(this))
        viewModel.taskList.observe(viewLifecycleOwner, TaskListObserver(this))
        viewModel.itemChange.observe(viewLifecycleOwner, ItemChangeObserver(this))
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once, when the companion is first initialized; the decoded result is discarded.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 190)
        }
    }
}
