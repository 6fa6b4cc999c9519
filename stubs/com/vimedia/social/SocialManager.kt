// Stands in for the vimedia social SDK (com.vimedia.social), the WeChat sign-in service: no WeChat app is here,
// so every request is answered as failed.
package com.vimedia.social

import lib.social.auth.AuthCallback
import lib.social.auth.AuthResult

class SocialManager private constructor() {

    fun login(type: Int, callback: AuthCallback) = callback.onResult(AuthResult(0, "WeChat is not installed"))

    fun updateUserInfo(type: Int, callback: AuthCallback) = callback.onResult(null)

    companion object {
        private val instance = SocialManager()

        @JvmStatic
        fun getInstance(): SocialManager = instance
    }
}
