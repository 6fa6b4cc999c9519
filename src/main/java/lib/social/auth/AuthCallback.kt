package lib.social.auth

/** Told of the social SDK's answer to one request. */
interface AuthCallback {
    fun onResult(result: AuthResult?)
}
