/*
 * A layout-less fragment that checks for an installed memory widget once its activity is created.
 * If one exists, it closes itself at once. Otherwise it requests that a widget be pinned, enables
 * the widget scheduler if the widget then shows as installed, and closes itself after three
 * seconds or on the next resume. Closing reports -2 to the scenes observer and removes the
 * fragment through its parent manager.
 */
package app.widget.fragment

import android.os.Bundle
import desktop.memory.widget.MemoryWidgetHelper
import desktop.memory.widget.MemoryWidgetScheduler
import app.ui.base.page.fragment.scoped.ConfirmClickListener
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WidgetFragment : ConfirmClickListener() {

    val pendingRefresh = AtomicBoolean(false)

    val scenesObserver by lazy {
        BtnInterfaceObserver(this)
    }

    override fun getLayoutRes(): Int = 0

    override fun initLayout() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scope.launch(Dispatchers.Main) {
            val activity = requireActivity()
            val hasWidget = MemoryWidgetHelper.hasWidgetInstalled(activity)
            if (hasWidget) {
                showScenesDialog()
                return@launch
            }

            val target = requireActivity()
            if (!MemoryWidgetHelper.hasWidgetInstalled(target)) {
                MemoryWidgetHelper.requestPinWidget(target)
                // The scheduler is enabled only if the widget already shows as installed right
                // after the pin request; otherwise the scheduler is left untouched.
                val nowHasWidget = MemoryWidgetHelper.hasWidgetInstalled(target)
                if (nowHasWidget) {
                    MemoryWidgetScheduler.enabled = true
                    MemoryWidgetScheduler.scheduleUpdate(target, DEFAULT_FLAG.toLong())
                }
            }
            // Set before the delayed close so that a resume during the three-second wait also
            // closes the fragment.
            pendingRefresh.set(true)
            viewScope.launch {
                delay(3000L)
                showScenesDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh.get()) {
            showScenesDialog()
        }
    }

    fun showScenesDialog() {
        scenesObserver.onResult(-2)
        val fragmentManager = this.parentFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(this)
        fragmentTransaction.commit()
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
