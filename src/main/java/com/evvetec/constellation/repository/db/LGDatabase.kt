/*
 * Room database over the level, player and props tables, handing out one DAO per table, at schema
 * version 1 with schema export turned off.
 */
package com.evvetec.constellation.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [LGLevelBean::class, LGPlayerBean::class, LGPropsBean::class],
    version = 1,
    exportSchema = false
)
abstract class LGDatabase : RoomDatabase() {

    abstract val levelsDao: LGLevelDao

    abstract val playerDao: LGPlayerDao

    abstract val propsDao: LGPropsDao
}
