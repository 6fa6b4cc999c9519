/*
 * Ticks the shown percentage up every 50 ms while the scanner is created and a RAM probe runs on
 * the IO dispatcher. It then waits for the ad until eight seconds after the start and reports true
 * either way.
 */
package app.eldatec

import app.device.util.ScopeLauncher
import app.home.menu.config.Callback2
import app.security.impl.RamUsageProbe
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun startCheckCoroutine(
    eldaTecViewModel: EldaTecViewModel,
    onSuccess: Callback2<Boolean>
) {
    val start = System.currentTimeMillis()

    eldaTecViewModel.percentJob?.cancel()
    // raises the shown percentage in 5% steps, capped at 99%
    eldaTecViewModel.percentJob = ScopeLauncher.launch(eldaTecViewModel) {
        delay(50)
        while (true) {
            val newValue = (eldaTecViewModel.percentLiveData.value ?: 0F).let {
                if (it > 99F) return@let 99F
                return@let it + 5F
            }.let {
                // From 97 the sum is 102 and is clamped to 99; once at 99, the value stays there.
                if (it >= 99) return@let 99F else return@let it
            }

            eldaTecViewModel.percentLiveData.setValue(newValue)
            delay(50)
        }
    }

    // the repository creates its scanner lazily on first access
    Objects.requireNonNull(eldaTecViewModel.repository.scanner)
    withContext(Dispatchers.IO) { RamUsageProbe().probe() }
    val passed = System.currentTimeMillis() - start
    // If setup took 3000 ms, the ad gets 5000 ms more; past 8000 ms there is no wait.
    if (passed < 8000) {
        eldaTecViewModel.waitAdLoadEnd(8000 - passed)
    }
    onSuccess.accept(true)


}
