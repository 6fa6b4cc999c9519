package app.ads.sdk.pipe.policy.check

/** Whether a page may load its ad; no first-commit line shows a policy, only this question. */
interface ConsentPolicy {
    suspend fun isAllowed(pageName: String): Boolean
}
