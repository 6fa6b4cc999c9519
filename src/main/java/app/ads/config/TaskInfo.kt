/*
 * Gson-mapped task record with dpId, url, taskid and model fields, each given a default when the
 * object is constructed.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder

class TaskInfo {
    @SerializedName("dpId")
    val dpId: String = ""

    @SerializedName("url")
    val url: String = ""

    @SerializedName("taskid")
    val taskId: String = ""

    /**
     * This default remains if the parsed JSON has no model key.
     */
    @SerializedName("model")
    val model: String = StringDecoder.decode(byteArrayOf(-84), 156)

    companion object {
        // decoded on class load, results are not kept
        init {
            StringCipher.decode(byteArrayOf(), 21)
            StringDecoder.decode(byteArrayOf(58), 11)
            StringCipher.decode(byteArrayOf(), 155)
        }
    }
}
