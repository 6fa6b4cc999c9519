/*
 * Action that clears the owner's pendingTask by setting it to null.
 */
package app.chat.sync

import io.reactivex.rxjava3.functions.Action

class OwnerClearer(val owner: NewsFragment) : Action {
    override fun run() {
        owner.pendingTask = null
    }

}
