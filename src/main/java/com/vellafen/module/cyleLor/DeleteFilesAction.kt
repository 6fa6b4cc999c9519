/*
 * A StepRunner step that, on the IO dispatcher inside the dialog's viewScope, passes each selected
 * Track's filePath to MediaStoreHelper.addToMediaStore, waits two seconds, then resumes with true
 * so the runner can move to its next step.
 */
package com.vellafen.module.cyleLor

import app.ui.base.util.getAppContext
import app.gallery.media.query.MediaStoreHelper
import app.home.menu.config.Track
import app.meldedor.ui.ImageCleanFragment as CleanDialog
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeleteFilesAction(
    private val loadingDialog: CleanDialog,
    private val items: List<Track>
) : StepRunner.Action() {
    override suspend fun run(): Boolean {
        return suspendCoroutine { continuation ->
            val stepContinuation = StepRunner.StepContinuation(continuation)
            //在弹窗的viewScope中执行，结束后继续下一步
            loadingDialog.viewScope.launch(Dispatchers.IO) {
                for (item in items) {
                    // filePath!! throws on a Track without a path, which stops the loop before
                    // resume is reached.
                    MediaStoreHelper().addToMediaStore(getAppContext(), item.filePath!!)
                }
                delay(2000)
                stepContinuation.resume(true)
            }
        }
    }
}
