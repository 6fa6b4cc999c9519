package com.vellafen.module.cyleLor

import com.app.base.util.appContext
import app.gallery.media.query.MediaStoreHelper
import app.home.menu.config.Track
import com.app.imgclean.ui.CleanDialog
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeleteFilesAction(
    private val loadingDialog: CleanDialog,
    private val items: ArrayList<Track>
) : StepRunner.Action() {
    override suspend fun run(): Boolean {
        return suspendCoroutine { continuation ->
            val stepContinuation = StepRunner.StepContinuation(continuation)
            //在弹窗的viewScope中执行，结束后继续下一步
            loadingDialog.viewScope.launch(Dispatchers.IO) {
                for (item in items) {
                    MediaStoreHelper().addToMediaStore(appContext, item.filePath!!)
                }
                delay(2000)
                stepContinuation.resume(true)
            }
        }
    }
}
