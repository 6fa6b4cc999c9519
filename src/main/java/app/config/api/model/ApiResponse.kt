/*
 * Gson-mapped response envelope holding a numeric code, a typed payload, a message and a status;
 * private setters leave filling the fields to Gson.
 */
package app.config.api.model

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("code")
    var code: Int = 0
        private set
    @SerializedName("data")
    var data: T? = null
        private set
    @SerializedName("message")
    var message: String? = ""
        private set
    @SerializedName("status")
    var status: String = ""
        private set
}
