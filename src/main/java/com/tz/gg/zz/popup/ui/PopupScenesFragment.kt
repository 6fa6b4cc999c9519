package com.tz.gg.zz.popup.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import codec.strings.StringDecoder

/** The popup page of a flow: its section and ads come in the [app.flow.handler.FlowStep] under [KEY_FLOW_STEP]. */
class PopupScenesFragment : Fragment() {

    /** The scene the page shows, as its button listeners (app.ad.consumers) ask of it: its event values and its click. */
    interface Scene {
        fun getEventValue(): Map<String, String>
        fun handleClick(activity: FragmentActivity)
    }

    lateinit var shownScene: Scene

    fun getScene(): Scene = shownScene

    companion object {
        // A hidden key, as the program's other argument keys (empty here).
        @JvmField
        val KEY_FLOW_STEP: String = StringDecoder.readString()
    }
}
