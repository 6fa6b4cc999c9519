/*
 * Builds one ContentPage for the host's activity and passes it to an RxJava emitter. It first
 * writes a string rebuilt from a byte buffer to the shared store's log. Then it copies the host's
 * source and label onto the page, and copies a settings snapshot only when the host's settings
 * mark a section end.
 */
package app.chat.sync

import app.ads.config.AdSettingsDump as SettingsSnapshot
import app.ad.storage.AdPrefs as StoreHolder
import com.toolkit.android.component.activity.scope.ActivityScopes
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Emits a single [ContentPage] configured from [host]. */
class FragmentLoader(private val host: FragmentConfig) : ObservableOnSubscribe<ContentPage> {
    override fun subscribe(observer: ObservableEmitter<ContentPage>) {
        val store = StoreHolder.instance.store
        val bs = byteArrayOf()
        // Undoes the XOR chaining of the bytes in place
        for (i1 in 26 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 252).toByte()
        store.log(String(bs, Charsets.UTF_8))
        val fragment = ContentPage(host.getActivity(), PageScope(ActivityScopes.of(host.getActivity())))
        val sectionEnd = host.settings.isSectionEnd
        fragment.source = host.source
        if (sectionEnd) fragment.settings = SettingsSnapshot(host.settings)
        fragment.label = host.label
        // A disposed subscriber gets nothing; otherwise it receives exactly one page followed by
        // completion.
        if (!observer.isDisposed) {
            observer.onNext(fragment)
            observer.onComplete()
        }
    }
}
