// Stands in for the ad SDK's view container: where an ad view is shown (the host activity, and attaching the view).
package app.sdk.ad.common

import android.app.Activity
import android.view.View

interface AdViewContainer {
    fun getActivity(): Activity?

    fun attachView(view: View?, tag: String?)
}
