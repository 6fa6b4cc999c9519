/*
 * Turns two decoded phrases of a text into clickable spans; each one records a tracking event and
 * then opens the privacy page or the terms page. buildLinks copies the text into a
 * SpannableStringBuilder and calls addLinkSpan once per phrase, so the input itself is never
 * changed. Each span is drawn underlined in the app's theme colour.
 */
package app.text.link

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import codec.strings.StringDecoder as StringCodec
import common.livedata.CashLiveData

import app.base.di.AppComponentHolder as RouterFactory
import app.base.common.lib.core.ui.model.SpanBase
import app.base.common.lib.util.res.ColorUtils
import codec.strings.StringDecoder as TextCipher
import app.cache.probe.EventTracker
import app.main.ui.web.PolicyPages

/**
 * Turns two fixed phrases of a text into underlined, clickable links.
 */
class TermsLinkifier : SpanBase() {
    val termsLabel = CashLiveData<CharSequence>()

    val privacyLabel = CashLiveData<CharSequence>()

    fun buildLinks(txt: CharSequence): SpannableStringBuilder {
        val str = SpannableStringBuilder(txt)
        addLinkSpan(str, TextCipher.decode(byteArrayOf(), 95), LinkAction.PRIVACY_ACTION)
        addLinkSpan(str, TextCipher.decode(byteArrayOf(), 141), LinkAction.TERMS_ACTION)
        return str
    }

    fun addLinkSpan(
        str: SpannableStringBuilder,
        span: String,
        action: () -> Unit
    ) {
        // Only the first occurrence is linked, and a phrase that is not found leaves the text
        // unchanged; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end out of the link.
        val i = str.indexOf(span)
        if (i == -1) {
            return
        }
        val click = LinkClickSpan(action)
        str.setSpan(click, i, i + span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each constant is itself the click action, so LinkClickSpan only has to invoke it.
     */
    private enum class LinkAction : () -> Unit {
        PRIVACY_ACTION {
            override fun invoke() {
                EventTracker.track(StringCodec.decode(byteArrayOf(), 249))
                PolicyPages.openPrivacy()
            }
        },
        TERMS_ACTION {
            override fun invoke() {
                EventTracker.track(TextCipher.decode(byteArrayOf(), 157))
                PolicyPages.openTerms()
            }
        }
    }

    private class LinkClickSpan(private val action: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            // A click arriving from a widget that is not a TextView still runs the action, with no
            // highlight change.
            if (widget is TextView) {
                //防止点击高亮
                widget.highlightColor = 0
            }
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is resolved from the base app component's theme colour each time the span
            // is drawn.
            ds.color = ColorUtils.getColor(RouterFactory.baseAppComponent.themeColor())
            ds.isUnderlineText = true
        }
    }
}
