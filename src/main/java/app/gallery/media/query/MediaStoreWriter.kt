/*
 * Turns video cursor rows into PageRecord objects and publishes a video file to the shared media
 * store. addToMediaStore copies the source under FileUtils.dCIMPath, inserts a row describing the
 * copy through the Uri from getContentUri, then asks MediaScannerConnection to scan the copy.
 * Column names, keys and log text are all decoded by StringDecoder at runtime.
 */
package app.gallery.media.query

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import codec.strings.StringDecoder
import app.gallery.media.model.PageRecord
import app.storage.util.FileUtils
import java.io.File
import codec.strings.StringDecoder as TextDecoder

class MediaStoreWriter {
	/**
	 * Each field is read through getColumnIndex on a decoded name, so the eight arguments must
	 * stay in PageRecord's constructor order, with getLong or getString matching each column.
	 */
	fun toVideoItem(context: Context, cursor: Cursor): PageRecord {
		return PageRecord(
			cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 90))),
			cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 90))),
			cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 79))),
			cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 200))),
			cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 227))),
			cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 229))),
			cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 160))),
			cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 241)))
		)
	}

	fun addToMediaStore(context: Context, videoPath: String): Boolean {
		val contentResolver = context.contentResolver
		// The target is dCIMPath, a decoded separator, then the source's file name, so two sources
		// with the same name map to one target.
		val file =
			File(FileUtils.dCIMPath + StringDecoder.decode(byteArrayOf(), 137) + FileUtils.getFileName(
				videoPath
			))
		// The copy must exist before the values are built, because file.length() and the scan both
		// read it.
		FileUtils.copyFile(videoPath, file.absolutePath)
		// One timestamp feeds all three time columns, so they hold equal values.
		val currentTimeMillis = System.currentTimeMillis()
		val contentValues = ContentValues()
		contentValues.put(TextDecoder.decode(byteArrayOf(), 104), file.name)
		contentValues.put(TextDecoder.decode(byteArrayOf(), 11), file.name)
		contentValues.put(
			TextDecoder.decode(byteArrayOf(), 2),
			TextDecoder.decode(byteArrayOf(), 215)
		)
		contentValues.put(TextDecoder.decode(byteArrayOf(), 159), currentTimeMillis)
		contentValues.put(StringDecoder.decode(byteArrayOf(), 173), currentTimeMillis)
		contentValues.put(StringDecoder.decode(byteArrayOf(), 183), currentTimeMillis)
		contentValues.put(TextDecoder.decode(byteArrayOf(), 25), file.absolutePath)
		contentValues.put(StringDecoder.decode(byteArrayOf(), 24), file.length())
		// The returned Uri, which may be null, is only logged, and the method returns true either
		// way.
		val insert = contentResolver.insert(getContentUri(), contentValues)
		Log.d(
			StringDecoder.decode(byteArrayOf(), 153),
			StringDecoder.decode(byteArrayOf(), 196) + insert
		)
		MediaScannerConnection.scanFile(
			context,
			arrayOf(file.path),
			arrayOf(),
			ScanListener
		)
		return true
	}

	fun getContentUri(): Uri {
		// API 29 and later pick the collection by a decoded volume name, and older releases use
		// the fixed external Uri.
		return if (Build.VERSION.SDK_INT >= 29) {
			MediaStore.Video.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 74))
		} else {
			MediaStore.Video.Media.EXTERNAL_CONTENT_URI
		}
	}

	object ScanListener : MediaScannerConnection.OnScanCompletedListener {
		override fun onScanCompleted(str: String?, uri: Uri?) {}
	}

	companion object {
		private val TAG = StringDecoder.decode(byteArrayOf(), 218)
	}
}
