package app.wechat.oauth.model

import com.google.gson.annotations.SerializedName as ApiField

open class BaseResponse constructor(
    @ApiField("errcode") private val errorCode: Int? = 0,
    @ApiField("errmsg")
    private val errorMessage: String? = "",
)
