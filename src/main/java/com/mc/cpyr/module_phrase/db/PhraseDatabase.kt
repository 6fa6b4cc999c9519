/*
 * The phrase module's Room database; getPhraseDao hands out its PhraseDao.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.RoomDatabase
import app.db.dao.PhraseDao

abstract class PhraseDatabase : RoomDatabase() {
    abstract fun getPhraseDao(): PhraseDao
}
