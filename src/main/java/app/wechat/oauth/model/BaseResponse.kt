package app.wechat.oauth.model

import app.lib.json.annotation.ApiField

open class BaseResponse constructor(
    @ApiField("errcode") private val errorCode: Int? = 0,
    @ApiField("errmsg")
    private val errorMessage: String? = "",
)
