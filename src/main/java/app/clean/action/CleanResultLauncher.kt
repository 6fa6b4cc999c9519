/*
 * When invoked, it picks a scene id from the fragment's cleanMode and records a tracking event
 * with it. It then rebuilds the fragment's itemList from the view model's batches. For modes 4 and
 * 2, every batch's items are added to itemList, and each batch gets one named callback from its
 * label. The callbacks go into a scene that is registered and shown under id 100 or 101. That
 * scene holds RefreshListAction or ScanStartAction, which later pass itemList to FileCleaner. For
 * other modes, or when the batches are null or empty, the work ends after the list is cleared.
 */
package app.clean.action

import app.cache.probe.EventTracker
import app.cache.data.NamedAction as NamedCallback
import app.scenes.model.QqCacheCleanScene
import app.scenes.model.WechatCacheCleanScene
import com.cleaner.tencent.viewmodel.TxCleanViewModel as CleanModel
import codec.strings.StringDecoder
import codec.strings.TextBuilder as DecodeHelper
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CleanResultLauncher(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        // Modes 4 and 2 each get their own id, and every other value takes the third.
        val sceneId = when (fragment.cleanMode) {
            4 -> StringDecoder.decode(byteArrayOf(), 241)
            2 -> StringDecoder.decode(byteArrayOf(), 162)
            else -> StringDecoder.decode(byteArrayOf(), 116)
        }
        val dataMap = DecodeHelper.newParams(byteArrayOf(), 37, sceneId)
        dataMap.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 106), sceneId)
        DecodeHelper.track(byteArrayOf(), 213, EventTracker.instance, dataMap)
        // The list is cleared first so that items from an earlier invocation are not queued again.
        fragment.itemList.clear()
        val batches = (fragment.mModel as CleanModel).interval.batches
        if (batches != null && batches.isNotEmpty()) {
            when (fragment.cleanMode) {
                4 -> {
                    val categoryItems = ArrayList<NamedCallback>()
                    val allBatches = (fragment.mModel as CleanModel).interval.batches
                    if (allBatches != null) {
                        for (batch in allBatches) {
                            // If any batch has null items, this throws a NullPointerException.
                            val items = batch.items!!
                            fragment.itemList.addAll(items)
                            // A null label becomes an empty string here, while mode 2 passes the
                            // label as it is.
                            categoryItems.add(NamedCallback(batch.label ?: "", ::DelayCoroutine))
                        }
                    }
                    val scene = WechatCacheCleanScene(RefreshListAction(fragment))
                    scene.tasks = categoryItems
                    // The id given to register must match the one passed to show, 100 for this
                    // scene.
                    ScenesManager.getInstance().register(100, scene)
                    val manager = ScenesManager.getInstance()
                    val activity = fragment.requireActivity()
                    manager.show(activity, 100)
                }
                2 -> {
                    val categoryItems = ArrayList<NamedCallback>()
                    val allBatches = (fragment.mModel as CleanModel).interval.batches
                    if (allBatches != null) {
                        for (batch in allBatches) {
                            val items = batch.items!!
                            fragment.itemList.addAll(items)
                            categoryItems.add(NamedCallback(batch.label, DelayedReadyLambda()::invoke))
                        }
                    }
                    val scene = QqCacheCleanScene(ScanStartAction(fragment))
                    scene.items = categoryItems
                    // Registration uses 101, and show on the next lines must ask for the same id.
                    ScenesManager.getInstance().register(101, scene)
                    val manager = ScenesManager.getInstance()
                    val activity = fragment.requireActivity()
                    manager.show(activity, 101)
                }
                else -> {}
            }
        }
    }
}
