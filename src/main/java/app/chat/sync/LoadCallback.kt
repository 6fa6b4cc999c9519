/*
 * Single-method callback handed the NewsFeedFragment, imported here as StateBundle.
 */
package app.chat.sync

import app.chat.sync.NewsFeedFragment as StateBundle

interface LoadCallback {
    fun onLoaded(presenter: StateBundle)
}
