package app.ads

import androidx.appcompat.app.AppCompatActivity
import app.flow.handler.FlowStep
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/** The page that waits for a flow step's ad: its load, whether it may still show, the step's report parameters. */
class AdLoadActivity : AppCompatActivity() {

    var loadJob: Job? = null

    val allowed = AtomicBoolean(true)

    fun buildParams(step: FlowStep): Map<String, String> = step.buildParams()
}
