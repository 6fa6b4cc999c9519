/*
 * Copies each update event's tag into the gold text and ignores other events.
 */
package app.reward.goldui

import app.animation.lifecycle.driver.AnimationEvent
import shared.lifecycle.LiveDataObserver

class GoldObserver<T>(val owner: GoldBindLambda) : LiveDataObserver<Any?> {

    override fun onChanged(it: Any?) {
        // Any value that is not an AnimationEvent fails this cast.
        val value = it as AnimationEvent
        if (value.isUpdate) {
            owner.goldView.getMyselfGold().text = value.tag.toString()
        }
    }
}
