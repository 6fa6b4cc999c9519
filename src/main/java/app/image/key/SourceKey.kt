/*
 * Pairs a key with an optional factory; holder, declared in the body, is left out of equals and
 * hashCode.
 */
package app.image.key

import ad.loader.core.render.ViewFactory
import ad.loader.core.session.AdSession2

data class SourceKey(val key: String, val value: ViewFactory?)  {
    var holder: AdSession2? = null
}
