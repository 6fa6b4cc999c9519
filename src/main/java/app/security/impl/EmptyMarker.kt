package app.security.impl

/** The security checks the repository runs in turn (its scope); each hands on to its check. */
class EmptyMarker {
    suspend fun checkAppSignature(): Boolean = AppSignatureCheck().check()

    suspend fun checkSslAttack(): Boolean = SslAttackCheck().check()

    suspend fun checkWebModify(): Boolean = WebModifyCheck().check()

    suspend fun checkFishWifi(): Boolean = checkFishWifiLambda()

    suspend fun checkArpAttack(): Boolean = CheckArpAttack().checkArpAttack()
}
