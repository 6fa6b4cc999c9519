package ad.config.helper

import ad.loader.core.BaseDialogFragment as EventBus
import ad.loader.core.entity.AdUnitId
import app.home.menu.config.Resource

// The second (MM) configuration has come: the splash's start-up session waits for this signal.
suspend fun loadSecondaryConfig() {
    EventBus.getInstance().pendingRequests.postValue(Resource<AdUnitId>(0))
}
