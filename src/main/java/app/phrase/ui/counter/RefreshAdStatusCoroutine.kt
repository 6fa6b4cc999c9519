package app.phrase.ui.counter

import app.cache.probe.AppProxy

/** Ads after an award are on only when the reward ads may be asked for (the gate RedPacketPresenter checks). */
suspend fun refreshAdStatus(viewModel: PhraseViewModel) {
    viewModel.adEnabled = AppProxy.isPrivacyGranted()
}
