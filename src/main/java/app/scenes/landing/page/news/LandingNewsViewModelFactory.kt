/*
 * Supplies the landing news page's view model to a ViewModelProvider.
 */
package app.scenes.landing.page.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the landing news page's [LandingNewsViewModel]. */
class LandingNewsViewModelFactory : ViewModelProvider.Factory {
    /**
     * Always returns a new LandingNewsViewModel, whichever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LandingNewsViewModel() as T
}
