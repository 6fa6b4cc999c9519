/*
 * Holds one step of a flow as a Parcelable: a fixed id and enabled flag, plus mutable priority,
 * level, source, ad names, texts and extra parameters. The initial priority and level are read
 * from the session's server config. buildParams, also reached through params(), returns a new map
 * holding params plus the private flowKey. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order.
 */
package app.flow.handler

import android.os.Parcel
import android.os.Parcelable

import app.config.api.model.SessionManager

data class FlowStep(val stepId: Int, val enabled: Boolean) : Parcelable {
    // Defaults apply when no session or server config is loaded
    var priority = SessionManager.session?.getServerConfig()?.e1Value ?: 3
    var level = SessionManager.session?.getServerConfig()?.redPacketCount ?: 5
    var from: String = ""
    /**
     * Private, so it is set only through setFlowKey or when rebuilt from a parcel.
     */
    private var flowKey: String = ""
    var adName1: String? = null
    var adName2: String? = null
    var adName3: String? = null
    var adName4: String? = null
    var fromConfig: Boolean = false
    var params: Map<String, String>? = null
    // What the pre-install page's view model reads of its step: whether no ad comes with it, and its two texts.
    var notAd: Boolean = false
    var mainText: String? = null
    var extraText: String? = null

    fun setFlowKey(value: String) {
        flowKey = value
    }

    fun buildParams(): Map<String, String> {
        // Copying leaves the stored params map unchanged; when params is null, an empty
        // insertion-ordered map is used instead.
        val map: MutableMap<String, String> = params?.toMutableMap() ?: LinkedHashMap()
        // flowKey replaces any value the caller already put under this key.
        map[o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 87)] = flowKey
        return map
    }

    fun params(): Map<String, String> = buildParams()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the wire format: stepId, enabled, priority, level, then
        // strings, the map and the trailing flag and texts.
        dest.writeInt(stepId)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(priority)
        dest.writeInt(level)
        dest.writeString(from)
        dest.writeString(flowKey)
        dest.writeString(adName1)
        dest.writeString(adName2)
        dest.writeString(adName3)
        dest.writeString(adName4)
        dest.writeInt(if (fromConfig) 1 else 0)
        dest.writeMap(params)
        dest.writeInt(if (notAd) 1 else 0)
        dest.writeString(mainText)
        dest.writeString(extraText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowStep?> = object : Parcelable.Creator<FlowStep?> {
            override fun createFromParcel(source: Parcel): FlowStep {
                // The property initializers still query the session here, but the values read
                // below overwrite them.
                return FlowStep(source.readInt(), source.readInt() != 0).apply {
                    priority = source.readInt()
                    level = source.readInt()
                    from = source.readString() ?: ""
                    flowKey = source.readString() ?: ""
                    adName1 = source.readString()
                    adName2 = source.readString()
                    adName3 = source.readString()
                    adName4 = source.readString()
                    fromConfig = source.readInt() != 0
                    @Suppress("UNCHECKED_CAST", "DEPRECATION")
                    params = source.readHashMap(FlowStep::class.java.classLoader) as Map<String, String>?
                    notAd = source.readInt() != 0
                    mainText = source.readString()
                    extraText = source.readString()
                }
            }

            override fun newArray(size: Int): Array<FlowStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
