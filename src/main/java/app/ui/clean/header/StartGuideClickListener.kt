/*
 * On a click, asks the clicked scene to start its guide with the container's context; the scene
 * itself checks whether that is permitted.
 */
package app.ui.clean.header

import android.view.View
import com.vellafen.module.viewContainer.RecommendViewContainer
import app.scenes.guide.BaseScene
import app.core.ui.list.listener.ItemClickListener

class StartGuideClickListener (private val container: RecommendViewContainer): ItemClickListener<BaseScene> {

    override fun onItemClick(view: View, position: Int, item: BaseScene) {
        item.startGuideIfPermitted(container.context)
    }

}
