/*
 * Shows a permission guide layout whose empty view closes the screen on a debounced click, set up
 * once the view is looked up in initView.
 */
package fr.zenberix

import android.os.Bundle
import android.view.View
import app.cleanup.base.ui.AdManager
import app.core.view.debounceClicks
import app.cleanup.data.R

class PermissionGuideActivity : AdManager() {

    lateinit var emptyView: View

    override fun initData(bundle: Bundle?) {}

    override fun initView() {
        emptyView = findViewById(R.id.permission_guide_empty_view)

        // Debouncing keeps rapid taps from calling finish repeatedly.
        emptyView.debounceClicks {
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.data_activity_permission_guide
    }
}
