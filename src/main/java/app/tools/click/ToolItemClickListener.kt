/*
 * Handles taps on tool items shown by a ToolsFragment. Each tap sends a tracking event labelled by
 * the item's numeric type, runs an action chosen by that type, and then has the view model update
 * the item's recency in the adapter. Types 111 and 211 either navigate or fall back to a
 * view-model call, depending on what ARouter returns. Type 511 toggles the torch through
 * TorchController's shared open flag, types 311, 411, 611, 711 and 811 run a helper check and log
 * its result, and any other type shows a failure dialog.
 */
package app.tools.click

import android.view.View
import androidx.fragment.app.Fragment
import app.list.adapter.JunkItemAdapter
import app.cache.probe.EventTracker
import app.cleanup.torch.TorchController
import app.cleanup.tools.model.ToolItem
import app.core.recycler.ItemClickListener
import app.core.view.navigateSimple
import app.device.util.LogUtils
import app.guard.core.HelperFactory
import app.tools.dialog.showFailureDialog
import codec.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment
import codec.strings.StringDecoder as TextDecoder

/**
 * Keeps the host fragment, used for its context and view model, and the adapter that is passed on
 * to the recency update.
 */
internal class ToolItemClickListener(
    private val host: ToolsFragment,
    private val adapter: JunkItemAdapter
) : ItemClickListener {

    override fun onItemClick(view: View, position: Int, item: Any) {
        // This cast is unchecked, so an item that is not a ToolItem throws here before any event
        // is sent.
        val tool = item as ToolItem
        val fragment = host
        // If the host's mModel is not a ToolsViewModel, the cast throws and no tracking or action
        // runs.
        val model = fragment.mModel as ToolsViewModel
        // requireContext throws when the fragment is detached, so a tap arriving after detach
        // stops here.
        val context = fragment.requireContext()
        val type = tool.type
        // Unmatched types use the same label expression as 611, so their tracking events carry the
        // same label.
        val toolName = when (type) {
            111 -> StringDecoder.decode(byteArrayOf(), 180)
            211 -> StringDecoder.decode(byteArrayOf(), 110)
            311 -> StringDecoder.decode(byteArrayOf(), 83)
            411 -> TextDecoder.decode(byteArrayOf(), 171)
            511 -> TextDecoder.decode(byteArrayOf(), 98)
            611 -> StringDecoder.decode(byteArrayOf(), 196)
            711 -> TextDecoder.decode(byteArrayOf(), 228)
            811 -> StringDecoder.decode(byteArrayOf(), 90)
            else -> StringDecoder.decode(byteArrayOf(), 196)
        }
        // The label goes into build and is then also put into params under a second key before
        // dispatch.
        val params = app.track.report.TextBuilder.build(byteArrayOf(), 1, toolName)
        params.put(TextDecoder.decode(byteArrayOf(), 154), toolName)
        app.track.report.TextBuilder.dispatch(byteArrayOf(), 160, EventTracker, params)
        // Tracking always runs before the action, so an event is sent even when the action then
        // fails.
        when (type) {
            111 -> {
                try {
                    // Any result other than a Fragment, null included, takes the view-model
                    // fallback instead of navigating.
                    val result = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 76))
                        .navigation()
                    // A routed Fragment means the target module is present
                    if (result is Fragment) {
                        navigateSimple(context, TextDecoder.decode(byteArrayOf(), 124))
                    } else {
                        model.logStorageStatus(context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showFailureDialog(context)
                }
            }

            211 -> {
                try {
                    val result = ARouter.getInstance()
                        .build(TextDecoder.decode(byteArrayOf(), 33))
                        .navigation()
                    if (result is Fragment) {
                        navigateSimple(context, TextDecoder.decode(byteArrayOf(), 206))
                    } else {
                        model.logNetworkStatus(context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showFailureDialog(context)
                }
            }

            311 -> {
                // A new helper is created on every tap, and the check's Boolean is only logged and
                // does not change the flow.
                val isSupported = HelperFactory
                    .createHelper()
                    .checker()
                    .isSupported(context)
                LogUtils.logInfo(
                    TextDecoder.decode(byteArrayOf(), 183),
                    TextDecoder.decode(byteArrayOf(), 236) + isSupported
                )
            }

            411 -> {
                val isReady = HelperFactory
                    .createHelper()
                    .checker()
                    .isReady(context)
                LogUtils.logInfo(
                    StringDecoder.decode(byteArrayOf(), 178),
                    StringDecoder.decode(byteArrayOf(), 87) + isReady
                )
            }

            511 -> {
                // The current TorchController.isOpen value picks the direction, so repeated taps
                // on this item alternate between on and off.
                if (!TorchController.isOpen) {
                    try {
                        TorchController.turnOnTorch()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showFailureDialog(context)
                    }
                } else {
                    try {
                        TorchController.turnOffTorch()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showFailureDialog(context)
                    }
                }
            }

            611 -> {
                val hasAccess = HelperFactory
                    .createHelper()
                    .checker()
                    .hasAccess(context)
                LogUtils.logInfo(
                    TextDecoder.decode(byteArrayOf(), 0),
                    StringDecoder.decode(byteArrayOf(), 45) + hasAccess
                )
            }

            711 -> {
                val isAvailable = HelperFactory
                    .createHelper()
                    .checker()
                    .isAvailable(context)
                LogUtils.logInfo(
                    StringDecoder.decode(byteArrayOf(), 34),
                    TextDecoder.decode(byteArrayOf(), 203) + isAvailable
                )
            }

            811 -> {
                val isActive = HelperFactory
                    .createHelper()
                    .checker()
                    .isActive(context)
                LogUtils.logInfo(
                    StringDecoder.decode(byteArrayOf(), 121),
                    TextDecoder.decode(byteArrayOf(), 238) + isActive
                )
            }

            else -> {
                // Unknown types only get this dialog, after their event has already been tracked.
                showFailureDialog(context)
            }
        }
        (host.mModel as ToolsViewModel).bumpToolItemRecency(tool, position, adapter)
    }
}
