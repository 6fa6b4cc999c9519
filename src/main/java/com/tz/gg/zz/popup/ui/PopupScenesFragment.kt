package com.tz.gg.zz.popup.ui

import androidx.fragment.app.Fragment
import codec.strings.StringDecoder

/** The popup page of a flow: its section and ads come in the [app.flow.handler.FlowStep] under [KEY_FLOW_STEP]. */
class PopupScenesFragment : Fragment() {

    companion object {
        // A hidden key, as the program's other argument keys (empty here).
        @JvmField
        val KEY_FLOW_STEP: String = StringDecoder.readString()
    }
}
