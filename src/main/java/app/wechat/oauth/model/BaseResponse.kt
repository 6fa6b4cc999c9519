/*
 * Common base that maps the errcode and errmsg JSON fields for subclassed response models.
 */
package app.wechat.oauth.model

import com.google.gson.annotations.SerializedName

open class BaseResponse constructor(
    @SerializedName("errcode") private val errorCode: Int? = 0,
    @SerializedName("errmsg")
    private val errorMessage: String? = "",
)
