package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.data.EntryDao

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun getSceneDao(): EntryDao

    companion object {
        // The first commit does not show the file name; this one is chosen.
        private const val NAME = "scenes_battery.db"

        var instance: ScenesBatteryDatabase? = null

        fun buildDatabase(context: Context): ScenesBatteryDatabase =
            Room.databaseBuilder(context, ScenesBatteryDatabase::class.java, NAME).build()
    }
}
