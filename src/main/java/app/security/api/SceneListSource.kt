/*
 * Suspending loader that returns a list of TypeTag items.
 */
package app.security.api

import app.model.TypeTag

interface SceneListSource {
    suspend fun loadItems(): List<TypeTag>
}
