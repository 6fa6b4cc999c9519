/*
 * Drives ActivityCallbackLambda with result codes and records what it reports to its callback.
 */
package app.core.view

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A request's result: OK answers true; a failure asks once more, the second failure answers false. */
@RunWith(RobolectricTestRunner::class)
class ActivityCallbackLambdaTest {

    @Test
    fun okAnswersTrueAndASecondFailureGivesUp() {
        val answers = ArrayList<Boolean?>()
        val lambda = ActivityCallbackLambda({ answers.add(it) }, Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // The counter is reset first, so the test can see that one failure (code 0) raises it to 1
        // without reporting anything.
        ActivityUtils.logger.instance = 0
        // -1 is Activity.RESULT_OK, which reports true at once.
        lambda(-1)
        assertEquals(listOf<Boolean?>(true), answers)
        lambda(0)
        assertEquals(1, ActivityUtils.logger.instance)
        assertEquals(1, answers.size)
        // null counts as a failure; as the second one, it reports false.
        lambda(null)
        assertEquals(listOf<Boolean?>(true, false), answers)
    }
}
