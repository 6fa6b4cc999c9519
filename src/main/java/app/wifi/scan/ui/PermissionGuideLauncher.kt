/*
 * Waits 500 ms, then opens PermissionGuideActivity from the application context through Navigator.
 */
package app.wifi.scan.ui

import android.content.Intent
import app.router.internal.Navigator
import app.ui.base.util.getApplication
import fr.zenberix.PermissionGuideActivity
import kotlinx.coroutines.delay

suspend fun launchPermissionGuide() {
    delay(500)
    val intent = Intent(getApplication(), PermissionGuideActivity::class.java)
    Navigator.openIntent(getApplication(), intent)
}
