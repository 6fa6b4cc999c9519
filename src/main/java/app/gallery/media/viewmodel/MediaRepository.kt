package app.gallery.media.viewmodel

import androidx.lifecycle.LiveData
import app.gallery.data.RecycledFile
import app.db.page.PageDao

/**
 * Exposes the lists of [PageDao] as LiveData and forwards inserts and deletes to it.
 */
class MediaRepository(val dao: PageDao) {
    val allMedia: LiveData<List<RecycledFile>> = dao.observeAll()
    val albumMedia: LiveData<List<RecycledFile>> =
        dao.observeByKey(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 151))
    val videoMedia: LiveData<List<RecycledFile>> =
        dao.observeByKey(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 3))

    fun insert(file: RecycledFile): Boolean = dao.insert(file) > 0
    fun delete(file: RecycledFile) {
        dao.deleteById(file.id)
    }
}
