/*
 * Opens AppManagerActivity under Robolectric with packages installed through the package manager
 * shadow and waits for its background load to end. The tests then drive the tabs, sort pop-up,
 * uninstall button, search bar and package receiver through real clicks and broadcasts. Each test
 * builds its own activity through a helper that waits on the loading dialog, so assertions run
 * after the scan has finished or failed.
 */
package app.manager

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.appmanager.installtime.AppListFragment
import app.cleanup.scan.model.AppScanner
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    private fun install(packageName: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; sourceDir = "/data/app/$packageName.apk" }
        })
    }

    // The list loads on a background thread behind the loading dialog.
    private fun awaitLoaded() {
        // The loop allows up to 100 rounds of 50 ms, about 5 s, and each round runs the main
        // looper. It stops once the latest dialog exists and is closed, and the null check keeps
        // it waiting while there is no dialog yet. On timeout it returns without failing.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getLatestDialog()?.isShowing == false) return
            Thread.sleep(50)
        }
    }

    private fun open(): AppManagerActivity =
        Robolectric.buildActivity(AppManagerActivity::class.java).setup().get().also { awaitLoaded() }

    @Test
    fun opensThreePagesAndLoadsTheInstalledAppsUntilAnAppEntryFailsAtCreation() {
        install("com.example.notes")
        install("com.example.maps")
        val activity = open()
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        // The loading dialog was shown while the scan ran and is gone once it ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Every app entry parses a hidden id (UUID.fromString("")), so the scan ends in an error and the list stays empty.
        assertThrows(IllegalArgumentException::class.java) { AppScanner.scan(activity) }
        // fragments[0] is taken as the first page; both its list and the soft_number count stay at
        // zero after the failed scan.
        val list = activity.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rv_appList)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals("0", activity.findViewById<TextView>(R.id.soft_number).text.toString())
    }

    @Test
    fun reselectingATabOpensTheSortPopupAndAChoiceSetsTheSortOrderAndClosesIt() {
        val activity = open()
        // TabLayout selects its first tab when tabs are added, so selecting tab 0 again goes down
        // the reselect path that opens the pop-up.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.popupWindow!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<RadioButton>(R.id.btnOne).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pop-up's action is a hidden string: the first branch (sort state 3, the size page's) is taken.
        assertEquals(true, AppManagerActivity.getViewModel(activity).selectedIdsLive.value!![3])
        // Choosing a sort option both updates selectedIdsLive and dismisses the pop-up.
        assertFalse(popup.isShowing)
    }

    @Test
    fun uninstallWithNothingSelectedOnlyShowsAToast() {
        val activity = open()
        activity.findViewById<View>(R.id.unInstall_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowToast.getLatestToast())
        // No activity is started, so no uninstall screen opens, and the selected-size label stays
        // gone.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.unInstall_btn_size).visibility)
    }

    @Test
    fun theSearchBarWidensOnFocusAndTheCloseButtonResetsIt() {
        val activity = open()
        val search = activity.findViewById<EditText>(R.id.search)
        search.requestFocus()
        // idleFor advances the looper clock 500 ms, so any change posted or animated on focus has
        // run before the views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_close).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.middle_text_layout).visibility)
        search.setText("maps")
        // Typed text reaches the view model's statusTextLive at once, without idling the looper.
        assertEquals("maps", AppManagerActivity.getViewModel(activity).statusTextLive.value)

        activity.findViewById<View>(R.id.search_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("", search.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.middle_text_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_close).visibility)
    }

    // Leaving the screen and coming back leaves the pages the package receivers and search filters of the first start.
    @Test
    fun comingBackToTheScreenAddsNoSecondReceiverOrSearchFilter() {
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java).setup().also { awaitLoaded() }
        val status = AppManagerActivity.getViewModel(controller.get()).statusTextLive
        // mObservers is LiveData's private observer map, and its size counts the observers
        // attached to the search text.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        fun listening() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.map { it.broadcastReceiver.javaClass } to
            (observers.get(status) as SafeIterableMap<*, *>).size()
        val first = listening()
        // The activity goes through a full pause, stop, start and resume cycle without being
        // destroyed, so any registration made in onStart or onResume would run twice.
        controller.pause().stop().start().resume()
        awaitLoaded()
        // Equal lists of receiver classes and an equal observer count mean the restart registered
        // nothing new.
        assertEquals(first, listening())
    }

    @Test
    fun aPackageBroadcastMakesTheSizePageLoadTheAppsAgain() {
        val activity = open()
        // The receiver instance is taken from the application shadow's registered list, as the
        // size page registered it.
        val receiver = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .map { it.broadcastReceiver }.first { it is AppListFragment.UninstallReceiver }
        // The added/removed actions are hidden strings (""), so such a broadcast takes both branches.
        receiver.onReceive(activity, Intent("").setData(Uri.parse("package:com.example.maps")))
        // The loading dialog showing again proves the broadcast started a new load. The count
        // stays 0 once the load ends, since the scan still fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        awaitLoaded()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("0", activity.findViewById<TextView>(R.id.soft_number).text.toString())
    }
}
