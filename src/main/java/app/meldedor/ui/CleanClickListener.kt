/*
 * Handles a delete tap for the current selection. If the selection has items, it sends a tracking
 * map keyed by the page mode and opens a confirm dialog. On confirm, each item goes to the
 * fragment's deleteFrom. An item that sits in the current category is also taken out of its
 * children, and its size is subtracted from the category before categoryState is posted. An
 * EventBus event is then posted for each item, and finally the items are removed from the
 * selection and the new selection is posted. Cancel only reports a statistics event.
 */
package app.meldedor.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.cache.probe.EventTracker as Tracker
import app.home.menu.config.Track as DocumentItem
import ui.model.TypedValue2 as DocumentEvent
import app.tab.state.SelectionStore as SelectionManager
import analytics.Analytics as StatReporter
import codec.strings.StringDecoder
import app.util.track.support.TrackHelper
import com.vellafen.module.widget.dialog.NormalDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * 删除点击
 */
class CleanClickListener(val presenter: DocumentCleanFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        // Read once per tap, and the dialog's lambdas keep this same list object until the user
        // answers.
        val selected = SelectionManager.getInstance().selectedItems

        //没有选中项
        if (selected.isEmpty()) {
            // With nothing selected, no tracking is sent and no dialog opens.
            return
        }
        val mode = presenter.modelOf().mode
        // Modes 2 and 4 each pick their own source text, and any other mode, such as the view
        // model's default 0, shares the third.
        val source = when (mode) {
            2 -> StringDecoder.decode(byteArrayOf(), 162)
            4 -> StringDecoder.decode(byteArrayOf(), 241)
            else -> StringDecoder.decode(byteArrayOf(), 116)
        }
        // The same source goes into the map through createParams and again under a key of its own
        // before the map is sent.
        val map = TrackHelper.createParams(byteArrayOf(), 135, source)
        map[StringDecoder.decode(byteArrayOf(), 44)] = source
        TrackHelper.send(byteArrayOf(), 13, Tracker.instance, map)

        // Taken while the fragment is attached, since requireActivity throws otherwise.
        val activity = presenter.requireActivity()
        //显示一个弹窗
        val confirmAction: () -> Unit = {

            val mode = presenter.modelOf().mode
            val event = StringDecoder.decode(byteArrayOf(), 103)
            val source = when (mode) {
                // Mode is read again inside the lambda, so a mode changed while the dialog was
                // open decides what confirm reports.
                2 -> StringDecoder.decode(byteArrayOf(), 162)
                4 -> StringDecoder.decode(byteArrayOf(), 241)
                else -> StringDecoder.decode(byteArrayOf(), 116)
            }

            StatReporter.sendEvent(event, source)

            for (item in selected) {
                //这里需要删除记录
                presenter.deleteFrom(item)
                //这里需要更新下文档分类的 child
                val document = presenter.modelOf().defaultPage
                // Only an item found among the current category's children is removed there and
                // counted off its size.
                if (document != null && document.children?.contains(item) == true) {
                    (presenter.modelOf().defaultPage?.children as MutableList<DocumentItem>).remove(item)
                    // For example, a category at 5000 losing an item of 1200 is left at 3800.
                    presenter.modelOf().defaultPage?.durationMs =
                        presenter.modelOf().defaultPage?.durationMs!! - item.sizeBytes
                    //更新下
                    presenter.modelOf().categoryState.postValue(presenter.modelOf().defaultPage)
                }

                // Posted for every selected item, whether or not it was in the category, each time
                // with the fixed value 4 and the current category.
                EventBus.getDefault().post(
                    DocumentEvent(
                        4,
                        presenter.modelOf().defaultPage!!
                    )
                )
            }


            val instance = SelectionManager.getInstance()
            instance.selectedItems.removeAll(selected)
            instance.selectionLiveData.postValue(instance.selectedItems)
        }

        // 添加点击取消的回调
        val cancelAction: () -> Unit = {

            val mode = presenter.modelOf().mode
            val event = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 125)
            val source = when (mode) {
                // Cancel reports a different event from confirm but the same mode-based source.
                2 -> StringDecoder.decode(byteArrayOf(), 162)
                4 -> StringDecoder.decode(byteArrayOf(), 241)
                else -> StringDecoder.decode(byteArrayOf(), 116)
            }
            StatReporter.sendEvent(event, source)
        }

        // The message builder holds only the decoded text, with no spans added.
        val builder = SpannableStringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 148))
        // The lambdas are only handed over here, and nothing is deleted until the dialog calls
        // confirmAction.
        val dialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 40),
                builder,
                StringDecoder.decode(byteArrayOf(), 166),
                StringDecoder.decode(byteArrayOf(), 253),
                confirmAction,
                cancelAction
            )
        )
        val supportFragmentManager = activity.supportFragmentManager
        // Shown through the activity's fragment manager, so the dialog stays with the activity
        // rather than this fragment's child manager.
        dialog.show(supportFragmentManager, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 28))


    }
}
