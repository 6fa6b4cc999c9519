/*
 * Handles a tap by reading the current selection, sending an analytics event whose label depends
 * on the dialog's mode, and showing a loading state that outside taps cannot dismiss. It then runs
 * a StepRunner chain in the dialog's scope: process the selected files, show a second loading text
 * for a further second, then hide loading. The order holds because each action resumes only after
 * its own work ends.
 */
package com.vellafen.module.cyleLor

import android.view.View
import analytics.Analytics
import app.tab.state.SelectionStore
import app.meldedor.ui.ImageCleanFragment as CleanDialog
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MeldeDorFragmentClickListener(
    private val loadingDialog: CleanDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectedItems = SelectionStore.getInstance().selectedItems
        // An empty selection does nothing at all: no event and no loading.
        if (selectedItems.isEmpty()) return
        val mode = CleanDialog.modelOf(loadingDialog).mode
        val event = selectedItems.size.toString()
        // Mode 2 and mode 4 each pick their own label; any other mode falls back to a third one.
        val type = when (mode) {
            2 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 162)
            4 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 241)
            else -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 116)
        }
        Analytics.sendEventAndClear(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 250), type)
        loadingDialog.showLoading(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 251))
        // Keeps the dialog up until the last step of the chain hides it.
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.scope.launch {
            val chain = StepRunner(null).apply {
                //处理选中的文件
                add(DeleteFilesAction(loadingDialog, selectedItems))
                //添加延时loading的逻辑
                add(ShowLoadingAction(loadingDialog))
                //添加结束loading的逻辑
                add(object : StepRunner.Action() {
                    override suspend fun run(): Boolean {
                        return suspendCoroutine { continuation ->
                            val stepContinuation = StepRunner.StepContinuation(continuation)
                            loadingDialog.hideLoading()
                            stepContinuation.resume(true)
                        }
                    }

                })
            }
            chain.run()
        }

    }
}
