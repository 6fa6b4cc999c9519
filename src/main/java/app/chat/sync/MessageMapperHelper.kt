package app.chat.sync

import io.reactivex.rxjava3.functions.Action

/** Once an insertion ends, hands the next waiting insert position (if any) to the view model. */
class MessageMapperHelper(val model: FeedViewModel) : Action {
    override fun run() {
        val next = model.holder.items.poll() ?: return
        model.pageIndexSubject.value = next
    }
}
