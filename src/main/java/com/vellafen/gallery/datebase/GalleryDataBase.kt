/*
 * Holds a single Room database over the RecycledFile entity, built lazily from the application
 * context the first time INSTANCE is read, with main-thread queries allowed and destructive
 * migration as fallback.
 */
package com.vellafen.gallery.datebase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.AppComponentHolder
import app.db.page.PageDao
import app.gallery.data.RecycledFile as AppPageBean
import codec.strings.StringDecoder

@Database(entities = [AppPageBean::class], version = 1, exportSchema = false)
abstract class GalleryDataBase : RoomDatabase() {
    companion object {
        private val databaseLazy = lazy<GalleryDataBase> {
            val app = AppComponentHolder.baseAppComponent.application().applicationContext

            Room
                .databaseBuilder(
                    app, GalleryDataBase::class.java, StringDecoder.decode(byteArrayOf(), 214)
                )
                .apply {
                    //room 允许主线程操作，不建议操作
                    allowMainThreadQueries()
                    // When the version changes with no migration, tables are dropped and
                    // recreated, so stored rows are lost.
                    fallbackToDestructiveMigration()
                }
                .build()
        }

        val INSTANCE by databaseLazy

        init {
            StringDecoder.decode(byteArrayOf(), 51)
        }
    }

    /**
     * Room generates the body.
     */
    abstract fun galleryDao(): PageDao
}
