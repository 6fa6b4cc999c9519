package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.data.WifiRepository
import app.core.recycler.HomeInitBlock
import app.model.ExtendedItem
import support.lifecycle.scope.ext.ViewModelExt

/**
 * The home page's view model base: the home's data comes from [repository] and is published in [homeLiveData];
 * [eventListener] is what the home adds to the app's event hub: an event loads the home's data again.
 */
abstract class ConnectingFragment(repository: WifiRepository) : ViewModel() {
    val homeLiveData = MutableLiveData<List<ExtendedItem>>()

    val eventListener = Runnable { ViewModelExt.launch(this, HomeInitBlock(this, null)) }

    abstract fun provideRepository(): WifiRepository

    fun repository(): WifiRepository = provideRepository()
}
