package lib.social.auth

/** The answer of the social SDK to a sign-in or user-info request: [code] 1 is success; [fields] the user's details. */
class AuthResult(val code: Int, val message: String?, private val fields: Map<String, String?> = emptyMap()) {

    /** Copies the user's details into [map]. */
    fun writeTo(map: MutableMap<String, String?>) {
        map.putAll(fields)
    }

    override fun toString(): String = "AuthResult(code=$code, message=$message)"
}
