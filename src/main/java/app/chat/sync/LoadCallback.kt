package app.chat.sync

interface LoadCallback {
    fun onLoaded(presenter: StateBundle)
}
