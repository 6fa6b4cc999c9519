package ad.popup.view

import com.tz.gg.zz.lock.empty.NewsState
import ooOoOo00.o00o00.o0o00OO0_2

object NewsStateHolder {

    var liveData = o0o00OO0_2<NewsState>()

    fun update(state: NewsState) {
        if (liveData.o00o0ooo() == null || liveData.o00o0ooo() == NewsState.EMPTY) {
            liveData.oOOoOoo(state)
        }
    }
}
