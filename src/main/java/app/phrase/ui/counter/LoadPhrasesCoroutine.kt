package app.phrase.ui.counter

import app.phrase.data.getPhraseData
import app.phrase.data.getPhraseSource

/** Loads the quiz's counts and then the next idiom page into the view model. */
suspend fun loadPhrases(viewModel: PhraseViewModel) {
    viewModel.selectedLiveData.value = viewModel.viewModel.getPhraseSource()
    viewModel.phraseLiveData.value = viewModel.viewModel.getPhraseData()
    viewModel.isReady = true
}
