/*
 * requestStoragePermission on NetworkSpeedScenes opens the document-tree picker, waits for its
 * result and passes true or false to the callback. In the first test the picker returns the
 * data-tree URI with RESULT_OK, and a second request then answers true at once without a picker.
 * In the second test the picker is cancelled and the answer is false.
 */
package app.scenes

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.permission2.UriPermissionHelper
import app.scenes.model.NetworkSpeedScenes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A scene that needs storage asks once for the Android/data tree; the grant is kept for later starts. */
@RunWith(RobolectricTestRunner::class)
class StorageAccessTest {

    @Test
    fun sceneAsksForTheDataTreeOnceAndRemembersTheGrant() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = NetworkSpeedScenes()
        val answers = mutableListOf<Boolean>()

        scene.requestStoragePermission(activity) { answers += it }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Nothing is answered before the picker returns; the callback runs only from the activity
        // result.
        assertEquals(emptyList<Boolean>(), answers)

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(UriPermissionHelper.dataTreeUri))
        assertEquals(listOf(true), answers)

        scene.requestStoragePermission(activity) { answers += it }
        assertEquals(listOf(true, true), answers)
        // No second picker was started, so the repeated true came from the grant the first result
        // left in place.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun refusingThePickerAnswersNo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        NetworkSpeedScenes().requestStoragePermission(activity) { answers += it }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(false), answers)
    }
}
