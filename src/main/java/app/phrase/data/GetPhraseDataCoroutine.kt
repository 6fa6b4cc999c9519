/*
 * Builds one quiz page on the IO dispatcher. It picks a random type and count, fetches the current
 * topic and a phrase for the chosen answer, lays out a sixteen-cell grid, and mixes the correct
 * answer into the wrong choices. A missing topic or phrase makes the attempt yield null, and the
 * loop tries again with new random picks. Missing choices throw instead.
 */
package app.phrase.data

import android.util.Log
import app.cache.model.PageInfo
import app.cache.model.PageRequest
import app.cache.model.PhraseOption
import codec.strings.TextBuilder as StringAppender
import codec.strings.StringDecoder
import codec.strings.StringDecoder as ByteDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a random phrase page, retrying until a topic and a matching phrase are available.
 */
suspend fun PhraseRepository.getPhraseData(): PageRequest = withContext(Dispatchers.IO) {
    var data: PageRequest?
    do {
        // Type picks a grid column and count picks a grid row and the topic field that becomes the
        // correct answer, both drawn from 0..3.
        data = (0 until 4).random().let { type ->
            val count = (0 until 4).random()
            val tag = StringDecoder.decode(byteArrayOf(), 117)
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 76, builder, type)
            StringAppender.appendDecoded(byteArrayOf(), 12, builder, count)
            Log.i(tag, builder.append(ByteDecoder.decode(byteArrayOf(), 10)).append(1f).toString())
            val topic = phraseService.current
            Log.i(ByteDecoder.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 12) + topic)

            // Returning null from let, not from the function, ends only this attempt, so the
            // do-while draws again with fresh picks.
            if (null == topic) {
                Log.i(StringDecoder.decode(byteArrayOf(), 208), ByteDecoder.decode(byteArrayOf(), 106))
                return@let null
            }
            // This uses the same field index as the grid row, so the enabled crossing cell below
            // shows exactly this answer.
            val correctAnswer = topic.selectText(count)
            Log.i(ByteDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 8) + correctAnswer)
            val phraseResult = phraseService.getPhrase(type, correctAnswer, topic.title, 1f)
            Log.i(StringDecoder.decode(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 98) + phraseResult)
            if (null == phraseResult) {
                Log.i(StringDecoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 33))
                return@let null
            }

            // 4x4 grid: row `count` holds the phrase result, column `type` holds the topic,
            // and their crossing is the marked corner cell
            val cells = ArrayList<PageInfo>()
            // Cells are added row-major, so cell (i, j) sits at index i*4 + j. For type 2 and
            // count 1, the enabled cell is index 6 and holds topic field 1.
            for (i in 0 until 4) {
                for (j in 0 until 4) {
                    if (i == count && j == type) {
                        cells.add(PageInfo(title = topic.selectText(i), enabled = true))
                        continue
                    }

                    if (i == count) {
                        cells.add(PageInfo(title = phraseResult.selectText(j)))
                        continue
                    }

                    if (j == type) {
                        cells.add(PageInfo(title = topic.selectText(i)))
                        continue
                    }
                    cells.add(PageInfo(title = null))
                }
            }

            // A null choice list is not retried like a missing topic or phrase. It aborts the
            // whole call with an exception.
            val result = phraseService.getChoices(type, correctAnswer, 3, 1f)
                ?: throw NullPointerException(ByteDecoder.decode(byteArrayOf(), 248))
            val choice = ArrayList<PhraseOption>()
            for (text in result) {
                choice.add(PhraseOption(text = text))
            }
            // the correct answer goes to a random position, the end included
            choice.add((0..result.size).random(), PhraseOption(text = correctAnswer))

            PageRequest(type, count, topic, phraseResult, correctAnswer, cells, choice)
        }
    } while (data == null)

    // The loop condition smart-casts this to non-null, so the function returns a PageRequest.
    data
}
