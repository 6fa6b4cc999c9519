package app.ui.home.click

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.model.ExtendedItem
import app.model.ItemState
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** The home page's own model: a tapped scene shortcut or tool card starts its scene from the scene registry. */
class HomeViewModel : ViewModel() {

    fun start(activity: FragmentActivity, item: ItemState) {
        ScenesManager.getInstance().startScene(activity, item.type)
    }

    fun startExtended(activity: FragmentActivity, item: ExtendedItem) = start(activity, item)
}
