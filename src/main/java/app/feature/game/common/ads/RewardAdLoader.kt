package app.feature.game.common.ads

import ad.dialog.AdDialog
import androidx.fragment.app.FragmentManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Shows a reward video for a game or task in the full-screen ad dialog and hands its statuses to the caller. */
object RewardAdLoader {

    fun show(placementId: String, fragmentManager: FragmentManager, callback: (AdStatus) -> Unit) {
        AdDialog.build(placementId, true) { callback(it) }
            .show(fragmentManager, placementId)
    }
}
