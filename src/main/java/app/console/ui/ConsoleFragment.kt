/*
 * Builds a console screen with a checkbox bound to a stored WorkPrefs flag and a list of three
 * text rows. Each row extends RuleItem, so README.findKey first reads ConfigStore.Current.key and
 * its mRules. When either is null the row gets a fixed text. Otherwise the config and rule set go
 * to the row's matchItem, which returns the app version, the rule count or the formatted session
 * time. buildItems adds the rows in that order, and getRecyclerView relies on binding having been
 * set in onCreateBinding.
 */
package app.console.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.data.local.prefs.work.WorkPrefs
import app.ads.config.ConfigStore
import app.console.config.ProxyConfig
import app.console.config.rules.RuleSet
import app.cache.probe.AppProxy
import app.console.databinding.NqdtLayoutConsoleBinding
import app.config.abmatch.ConfigKeys
import app.console.session.time.SessionClock
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import java.text.SimpleDateFormat
import java.util.Date

class ConsoleFragment : BaseBindingFragment() {

    /**
     * Assigned only in onCreateBinding, so getRecyclerView must not run before the binding is
     * created.
     */
    lateinit var binding: NqdtLayoutConsoleBinding

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) : ViewDataBinding {
        binding = NqdtLayoutConsoleBinding.inflate(inflater, container, false).also {
            // The stored flag, false when unset, is applied before the listener is attached, so
            // restoring the state does not trigger ConsoleCheckedListener.
            it.checkBox.isChecked = WorkPrefs.getFlag(ConfigKeys.KEY_VALUE, false)
            it.checkBox.setOnCheckedChangeListener(ConsoleCheckedListener)
        }
        return binding
    }

    override suspend fun buildItems(): ArrayList<ItemBase> {
        // The capacity of 2 is only a starting size; the list grows when the third row is added.
        val items = ArrayList<ItemBase>(2)
        addItem(items, AdUnitTmpl())
        addItem(items, AdObject())
        addItem(items, SessionMgr())
        return items
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    class SessionMgr : RuleItem(StringDecoder.decode(byteArrayOf(), 155)) {
        override suspend fun matchItem(
            item: ProxyConfig,
            key: RuleSet
        ): CharSequence {
            // SessionClock.sessionTime is wrapped in a java.util.Date, so it is read as
            // milliseconds since the epoch.
            return SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 22)).format(Date(SessionClock.sessionTime))
        }
    }

    class AdObject : RuleItem(TextDecoder.decode(byteArrayOf(), 156)) {
        override suspend fun matchItem(
            item: ProxyConfig,
            key: RuleSet
        ): CharSequence {
            // Appending the empty string leaves the number's text as it is.
            return key.nRules.toString() + ""
        }
    }

    class AdUnitTmpl : RuleItem(TextDecoder.decode(byteArrayOf(), 183)) {
        override suspend fun matchItem(
            item: ProxyConfig,
            key: RuleSet
        ) = AppProxy.appVersion.toString()
    }

    /**
     * Text item that reads the current config and its rule set,
     * falling back to fixed texts when either is missing.
     */
    abstract class README<F>(data: CharSequence) : BaseBindingFragment.BaseTextItem(data) {

        /**
         * The order of the checks sets the fallback text: a missing config gives one text, and a
         * config without mRules gives another.
         */
        override suspend fun findKey(): CharSequence {
            val key = ConfigStore.Current.key ?: return TextDecoder.decode(byteArrayOf(), 183)

            val matchList = key.mRules

            if (matchList == null) {
                return TextDecoder.decode(byteArrayOf(), 157)
            } else {
                // F is erased at runtime, so this cast checks nothing; a wrong type would only
                // fail where matchItem uses the value.
                @Suppress("UNCHECKED_CAST")
                return matchItem(key, matchList as F)
            }
        }

        abstract suspend fun matchItem(
            item: ProxyConfig,
            key: F
        ): CharSequence
    }

    /**
     * Fixes F to RuleSet so that subclasses receive the rule set typed as such.
     */
    abstract class RuleItem(data: CharSequence) : README<RuleSet>(data)
}
