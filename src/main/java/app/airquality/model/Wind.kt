/*
 * Wind direction and speed as floats, both 0 until parsed; the class is open so that WindItem can
 * extend it.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

open class Wind {
    @SerializedName("direction")
    var direction: Float = 0f
        private set

    @SerializedName("speed")
    var speed: Float = 0f
        private set
}
