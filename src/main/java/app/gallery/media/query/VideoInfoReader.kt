/*
 * Builds a PageMeta from one video cursor row and sets its statusCode to a count from a second
 * query. readVideoInfo reads three columns, then queries external videos with getProjection, a
 * decoded selection and the row's id as its only argument.
 */
package app.gallery.media.query

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import codec.strings.TextBuilder as StringAppender
import codec.strings.StringDecoder
import app.gallery.media.model.PageMeta
import codec.strings.StringDecoder as TextDecoder

class VideoInfoReader {
	fun readVideoInfo(context: Context, cursor: Cursor): PageMeta {
		val videoItem = PageMeta()
		val id: String = cursor.getString(
			cursor.getColumnIndex(
				TextDecoder.decode(
					byteArrayOf(), 164
				)
			)
		)
		val key = cursor.getString(
			cursor.getColumnIndex(
				StringDecoder.decode(
					byteArrayOf(), 62
				)
			)
		)
		val selectionPrefix = TextDecoder.decode(byteArrayOf(), 173)
		val thumbnail: String = cursor.getString(
			cursor.getColumnIndex(
				StringDecoder.decode(
					byteArrayOf(), 122
				)
			)
		)

		videoItem.setKey(id)
		videoItem.contentType = key
		videoItem.setEtag(thumbnail)
		// Location is a fixed decoded constant, not a cursor value.
		videoItem.setLocation(StringDecoder.decode(byteArrayOf(), 65))
		// Counts the videos matching the selection built from the prefix
		context.contentResolver.query(
			MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
			getProjection(),
			StringAppender.appendAndBuild(
				byteArrayOf(), 147, StringAppender.newBuilder(selectionPrefix)
			),
			arrayOf<String>(id),
			null
		)?.use { cursor2 ->
			videoItem.statusCode = cursor2.count
			// use already closes cursor2 when the block ends; this check only closes it sooner.
			if (!cursor2.isClosed) {
				cursor2.close()
			}
		}

		// If the query returns null, statusCode keeps the value PageMeta gives it.
		return videoItem
	}

	/**
	 * The three column names are decoded again on each call, so every query gets a new array.
	 */
	fun getProjection(): Array<String> {
		val projection = ArrayList<String>()
		projection.add(StringDecoder.decode(byteArrayOf(), 210))
		projection.add(StringDecoder.decode(byteArrayOf(), 25))
		projection.add(StringDecoder.decode(byteArrayOf(), 141))
		return projection.toTypedArray()
	}
}
