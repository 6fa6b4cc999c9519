/*
 * Suspending check of a named resource. It reports progress through a consumer and returns pass or
 * fail.
 */
package app.security.api

import app.model.ParcelablePair

interface ResourceVerifier {
    suspend fun verifyResource(
        resourceName: String,
        onProgressUpdate: androidx.core.util.Consumer<ParcelablePair>
    ): Boolean
}
