package launcher.scene.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.feature.scenes.task.ui.TaskFragment
import app.home.menu.config.Callback2
import app.model.ParcelableItem
import app.scenes.guide.BaseScene
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A scene's page: shows the scene's own page where it has one, then runs the scene's steps one after another
 * under their list, then shows its landing (a header with what was done and the scenes recommended next).
 */
class ScenesLandingActivity : AppCompatActivity() {

    lateinit var params: ParcelableItem
    lateinit var scene: BaseScene

    val viewModel: JunkViewModel by lazy { ViewModelProvider(this, ViewModelFactory())[JunkViewModel::class.java] }

    // The page's ad wait (ui.scenes.adloading): the observer of the view model's ad flag, the handler that
    // shows the ad dialog, and an ad result that came while the dialog was up.
    var observer: Observer<Boolean>? = null
    val handler = Handler(Looper.getMainLooper())
    var hasPendingAdResult = false
    var pendingAdResult = false

    fun requireViewModel(): ViewModel = viewModel

    /** The page's ad has gone: its wait goes on. */
    fun onAdLoadingFinished(continuation: Continuation<Boolean>) = continuation.resume(true)

    /** One wait of the page for its ad; the ad-loading callbacks reach the page through it. */
    inner class AdLoadingRequest {
        val activity: ScenesLandingActivity get() = this@ScenesLandingActivity
    }

    /** How many of the scene's steps have ended. */
    var stepsDone = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getParcelableExtra<ParcelableItem>(EXTRA_PARAMS)
        val found = item?.let { ScenesManager.getInstance().getScene(it.type) }
        if (found == null) {
            finish()
            return
        }
        params = item
        scene = found
        setContentView(R.layout.scenes_activity_landing)
        if (savedInstanceState != null) return
        val model = viewModel
        model.scene = scene
        val content = findViewById<ViewGroup>(R.id.scene_landing_content)
        scene.showPermissionFragment(this, content, Callback2 { done -> if (done) runSteps(model) })
    }

    private fun runSteps(model: JunkViewModel) {
        val group = scene.getPopupConfig()
        if (group == null || group.tasks.isEmpty()) {
            showLanding()
            return
        }
        val steps = TaskFragment()
        supportFragmentManager.beginTransaction().add(R.id.scene_landing_content, steps).commitNow()
        model.runSteps(group) { count, index, _ ->
            stepsDone++
            if (index >= count - 1) {
                supportFragmentManager.beginTransaction().remove(steps).commitNow()
                showLanding()
            }
        }
    }

    private fun showLanding() {
        val styles = ArrayList<ScenesLandingStyle>().apply {
            if (ScenesManager.sceneStrategy.isShowNormalScenesGuide()) add(ScenesLandingStyle.SPEED)
            if (ScenesManager.sceneStrategy.isShowClearScenesGuide()) add(ScenesLandingStyle.CLEAN)
        }
        val style = styles.randomOrNull() ?: ScenesLandingStyle.SPEED
        scene.showLandingStyle(this, findViewById<ViewGroup>(R.id.scene_landing_header), style)
        scene.showGuideFragment(this, findViewById<ViewGroup>(R.id.scene_landing_content), style)
    }

    companion object {
        const val EXTRA_PARAMS = "scene_params"

        fun startActivity(context: Context, params: ParcelableItem) {
            val intent = Intent(context, ScenesLandingActivity::class.java).putExtra(EXTRA_PARAMS, params)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
