package app.phrase.ui.counter

import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** The quiz page that a reward ad's status is answered on. */
class EsContentAdViewBinding(@JvmField val fragment: PhraseFragment)
