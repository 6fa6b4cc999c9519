/*
 * Declares suspend operations to fetch messages by type, pages by category and tags by message id,
 * and to save or read cached message lists per category.
 */
package app.dp.module.source

import app.home.menu.config.Resource
import app.parcel.model.PushMessage
import app.parcel.model.StringPair

interface NewsDataSource {
    suspend fun fetchMessages(type: Int): Resource<List<PushMessage>>

    suspend fun fetchPage(category: String, page: Int): Resource<List<PushMessage>>

    suspend fun fetchTags(messageId: Int): Resource<List<StringPair>>

    suspend fun saveToCache(category: String, messages: List<PushMessage>?): Boolean

    suspend fun readFromCache(category: String): List<PushMessage>?
}
