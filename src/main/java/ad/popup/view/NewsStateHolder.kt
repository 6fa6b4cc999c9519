/*
 * Holds one shared news state, which can be set only while it is unset or EMPTY.
 */
package ad.popup.view

import com.tz.gg.zz.lock.empty.NewsState
import androidx.lifecycle.MutableLiveData

object NewsStateHolder {

    var liveData = MutableLiveData<NewsState>()

    fun update(state: NewsState) {
        // Once any state other than EMPTY is set, later updates are ignored.
        if (liveData.value == null || liveData.value == NewsState.EMPTY) {
            liveData.setValue(state)
        }
    }
}
