package com.vellafen.sceneslib.ui

import android.os.Bundle
import android.view.View
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.home.menu.config.Callback2

/**
 * A scene page: an animation over the scene's steps, in three parts. [showTaskList] brings up the step list,
 * [playAnimation] runs the steps, [playLoop] shows what was done; each part hands on when its callback answers
 * true, and the end is told to [notifyVisibilityChanged].
 */
abstract class LottieFragment : BaseBindingFragment<Any, BaseViewModel>() {

    abstract fun showTaskList(callback: Callback2<Boolean>)

    abstract fun playAnimation(callback: Callback2<Boolean>)

    abstract fun playLoop(callback: Callback2<Boolean>)

    open fun notifyVisibilityChanged(visible: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTaskList { shown ->
            if (shown) playAnimation { ran ->
                if (ran) playLoop { ended -> if (ended) notifyVisibilityChanged(true) }
            }
        }
    }
}
