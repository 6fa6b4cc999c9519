/*
 * Checks that each task step of CoolDownViewModel lowers the progress reading, measured against
 * the starting value the model picked.
 */
package app.cooldown

import app.cooldown.viewmodel.CoolDownViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cool-down starts at 24–48 and each 700 ms step lowers it to 95, 90 and 85 % of the start. */
@RunWith(RobolectricTestRunner::class)
class CoolDownTest {

    @Test
    fun temperatureDropsStepByStepFromTheReadingTheTasksWereBuiltWith() {
        val model = CoolDownViewModel()
        val start = model.progress.value!!
        assertTrue("$start", start in 24..48)

        val seen = mutableListOf<Int>()
        runBlocking {
            model.getTaskData().tasks.forEach { step ->
                assertTrue(step.block())
                seen += model.progress.value!!
            }
        }
        // Each factor applies to the start, not to the previous step, and toInt truncates: a start
        // of 24 gives 22, 21 and 20.
        assertEquals(listOf((start * 0.95f).toInt(), (start * 0.90f).toInt(), (start * 0.85f).toInt()), seen)
    }
}
