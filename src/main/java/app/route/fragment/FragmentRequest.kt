/*
 * Holds a global, nullable BiFunction that builds a Fragment from an Int and a Request2 of ad
 * settings and flags.
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import app.ads.config.AdSettings
import io.reactivex.rxjava3.functions.BiFunction

class FragmentRequest {
    companion object {
        var requests: BiFunction<Int, Request2, out Fragment>? = null
    }
    class Request2(
        val payload: AdSettings,
        val cacheable: Boolean,
        val shared: Boolean
    ) {
        /**
         * Starts false and can be changed after construction.
         */
        var pending = false
    }


}
