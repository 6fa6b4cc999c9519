/*
 * A StepRunner step that updates the dialog's loading text on the main thread, keeps it shown for
 * one second, then resumes with true.
 */
package com.vellafen.module.cyleLor

import app.meldedor.ui.ImageCleanFragment as CleanDialog
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowLoadingAction(private val loadingDialog: CleanDialog) : StepRunner.Action() {
    override suspend fun run(): Boolean {
        return suspendCoroutine { continuation ->
            val stepContinuation = StepRunner.StepContinuation(continuation)
            //在弹窗的viewScope中执行，结束后继续下一步
            loadingDialog.viewScope.launch {
                // Only the text update is moved to Main; the delay and the resume run on whatever
                // dispatcher viewScope uses.
                withContext(Dispatchers.Main) {
                    loadingDialog.showLoading(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 232))
                }
                delay(1000)
                stepContinuation.resume(true)
            }
        }
    }
}
