/*
 * Declares the recycle bin's file store. Reads by key or of all rows come back as LiveData, while
 * getAll returns a single list at once.
 */
package app.db.page

import androidx.lifecycle.LiveData
import app.gallery.data.RecycledFile

/** The recycle bin's files: written by [PageDaoImpl]. */
interface PageDao {
    fun insert(page: RecycledFile): Long

    fun deleteById(id: Long)

    fun observeByKey(key: String): LiveData<List<RecycledFile>>

    fun getAll(): List<RecycledFile>

    fun observeAll(): LiveData<List<RecycledFile>>
}
