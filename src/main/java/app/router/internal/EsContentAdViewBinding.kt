/*
 * An empty interface whose DEFAULT object is Navigator.getBinding's fallback.
 */
package app.router.internal

interface EsContentAdViewBinding {

    companion object {
        val DEFAULT: EsContentAdViewBinding = Defaults()

        class Defaults : EsContentAdViewBinding
    }

}
