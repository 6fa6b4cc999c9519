package app.security.api

import app.model.ParcelablePair

interface ResourceVerifier {
    suspend fun verifyResource(
        resourceName: String,
        onProgressUpdate: ooOoOo00.oo0O00o0.oo0OO00.oooO0oO<ParcelablePair>
    ): Boolean
}
