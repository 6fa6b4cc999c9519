package app.core.recycler

import app.home.viewmodel.ConnectingFragment
import app.home.viewmodel.HomeStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The home view model's start-up work: load the home's data and publish it. */
class HomeInitBlock(private val viewModel: ConnectingFragment, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeStateCollector(viewModel).collect()
}
