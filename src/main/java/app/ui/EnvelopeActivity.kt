/*
 * Screen that shows an ad and then a dialog, driven as coroutine steps on a StepRunner. initView
 * hands the parcelable extra from the intent to the JunkViewModel, then adds two steps to the
 * runner. Each step reports an event and passes its continuation to a consumer. The ad step gives
 * its consumer to the view model's presenter, and the dialog step gives its consumer to
 * showDialog. When the runner completes or fails, one shared action reports an event and sets
 * timeoutEvent to true.
 */
package app.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.base.mvvm.core.BaseBindingActivity
import com.app.scenes.R
import com.app.scenes.databinding.ScenesActivityEnvelopeTestBinding
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.scenes.envelopetest.listeners.BooleanResumeConsumer
import app.ui.scenes.header.BooleanResumeLambda as DialogResumeConsumer
import app.model.ParcelableItem as SceneParams
import app.tracking.report.EventReporter
import com.dn.vi.app.base.helper.StepRunner
import com.kit.coroutine.step.android.ext.addStep
import codec.strings.StringDecoder as StringCodec
import kotlinx.coroutines.launch
import ooOoOo00.oo0o0O0O.oooO0oO

class EnvelopeActivity : BaseBindingActivity<JunkViewModel, ScenesActivityEnvelopeTestBinding>() {

    override fun createViewModel(): JunkViewModel {
        return ViewModelProvider(viewModelStore, ViewModelFactory())[JunkViewModel::class.java]
    }

    override fun setupWindow() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            // Together with the transparent status bar, these flags let the content draw behind
            // the status bar.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // The cutout mode field exists only from API 28 (P), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_activity_envelope_test
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getParcelableExtra returns null when the extra is missing, and setParams then receives
        // null.
        viewModel().setParams(intent.getParcelableExtra<SceneParams>(StringCodec.decode(byteArrayOf(), 128)))

        val scope = lifecycleScope

        val runner = StepRunner(null)
        // Both runner actions share the same task
        val finishAction = Runnable {
            EventReporter.report(oooO0oO.ooOooO(byteArrayOf(), 24), oooO0oO.ooOooO(byteArrayOf(), 92))
            viewModel().timeoutEvent.setValue(true)
        }
        // Failure and completion share one Runnable, so either outcome produces the same report
        // and sets timeoutEvent to true.
        runner.failedAction = finishAction
        runner.completeAction = finishAction

        addStep(this, runner) { continuation ->
            EventReporter.report(StringCodec.decode(byteArrayOf(), 92), oooO0oO.ooOooO(byteArrayOf(), 153))
            val presenter = viewModel().adPresenter()
            val activity = this@EnvelopeActivity
            val adContainer = binding().adContainer
            // The continuation goes to the presenter wrapped in a consumer, so the runner's
            // progress depends on the presenter calling back through it.
            presenter.show(activity, adContainer, BooleanResumeConsumer<Boolean>(continuation))
            // markShown runs right after show returns, not after the consumer is called.
            viewModel().markShown()
        }
        addStep(this, runner) { continuation ->
            EventReporter.report(oooO0oO.ooOooO(byteArrayOf(), 18), StringCodec.decode(byteArrayOf(), 111))
            val model = viewModel()
            val fragmentManager = supportFragmentManager
            // The dialog step uses the same pattern and leaves resuming to the consumer given to
            // showDialog.
            model.showDialog(fragmentManager, DialogResumeConsumer(continuation))
        }
        // lifecycleScope is cancelled when the activity is destroyed, which also stops the running
        // steps.
        scope.launch {
            runner.run()
        }
    }
}
