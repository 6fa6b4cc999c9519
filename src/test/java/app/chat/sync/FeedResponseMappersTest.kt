package app.chat.sync

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** A channel's page of items as the feed server answers it, mapped to the feed's items. */
class FeedResponseMappersTest {

    private fun page(json: String): Response<CachedResponse<List<FeedItem>>> =
        Response.success(Gson().fromJson(json, object : TypeToken<CachedResponse<List<FeedItem>>>() {}.type))

    // Each item gets its tag list from its tag string; an answer without items or without a body maps to none.
    @Test
    fun itemsComeWithTheirTagsAndMissingOnesMapToEmpty() {
        val items = ItemListMapper.apply(page("""{"res":[{"t":"First","i":"a.png"},{"t":"Second"}]}"""))
        assertEquals(listOf("First", "Second"), items.map { it.title })
        assertEquals(listOf(listOf("a.png"), null), items.map { it.tags })
        assertEquals(items.map { it.title }, ResponseListMapper.apply(page("""{"res":[{"t":"First"},{"t":"Second"}]}""")).map { it.title })

        assertEquals(emptyList<FeedItem>(), ItemListMapper.apply(page("""{"version":"1"}""")))
        assertEquals(emptyList<FeedItem>(), ResponseListMapper.apply(page("""{"version":"1"}""")))
        val failed = Response.error<CachedResponse<List<FeedItem>>>(500, "".toResponseBody(null))
        assertEquals(emptyList<FeedItem>(), ItemListMapper.apply(failed))
        assertEquals(emptyList<FeedItem>(), ResponseListMapper.apply(failed))
    }
}
