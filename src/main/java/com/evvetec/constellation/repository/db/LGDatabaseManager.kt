/*
 * Single shared access point to the Room database, where each method forwards to one DAO call and
 * runs synchronously on the caller's thread, the main thread included.
 */
package com.evvetec.constellation.repository.db

import androidx.room.Room

import com.evvetec.constellation.LGApplication

object LGDatabaseManager {
    /**
     * Built the first time the object is touched; allowMainThreadQueries lets Room run these calls
     * from the UI thread instead of throwing.
     */
    private val database: LGDatabase =
        Room.databaseBuilder(LGApplication.getRootContext(), LGDatabase::class.java, "evvetec.db")
            .allowMainThreadQueries().build()

    fun getLevels(mode: Int): List<LGLevelBean> {
        return database.levelsDao.findMode(mode)
    }
    fun getAllLevels(): List<LGLevelBean> {
        return database.levelsDao.findAll()
    }
    /**
     * Returns null when no level has this _id.
     */
    fun getLevel(_id: Int): LGLevelBean? {
        return database.levelsDao.findSingle(_id)
    }
    /**
     * Insert uses Room's default abort strategy, so a repeated _id throws rather than overwriting.
     */
    fun addLevel(data: LGLevelBean) {
        database.levelsDao.insert(data)
    }
    fun updateLevel(data: LGLevelBean) {
        database.levelsDao.update(data)
    }

    fun getPlayer(): List<LGPlayerBean> {
        return database.playerDao.findAll()
    }
    fun addPlayer(data: LGPlayerBean) {
        database.playerDao.insert(data)
    }
    fun updatePlayer(data: LGPlayerBean) {
        database.playerDao.update(data)
    }

    fun getProps(): List<LGPropsBean> {
        return database.propsDao.findAll()
    }
    fun addProps(data: LGPropsBean) {
        database.propsDao.insert(data)
    }
    /**
     * Sets num on every props row with this type. If no row has that type, nothing changes.
     */
    fun updateProps(type: Int, num: Int) {
        database.propsDao.update(type, num)
    }
}
