/*
 * Room queries and writes for lg_levels; both list queries return levels sorted by their index
 * column.
 */
package com.evvetec.constellation.repository.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LGLevelDao {

    /**
     * index is backquoted because INDEX is an SQL keyword.
     */
    @Query("SELECT * FROM lg_levels ORDER BY `index`")
    fun findAll(): List<LGLevelBean>

    @Query("SELECT * FROM lg_levels WHERE mode = :mode ORDER BY `index`")
    fun findMode(mode: Int): List<LGLevelBean>

    /**
     * Yields null when no row matches.
     */
    @Query("SELECT * FROM lg_levels WHERE _id = :id")
    fun findSingle(id: Int): LGLevelBean?

    @Insert
    fun insert(data: LGLevelBean)

    @Delete
    fun delete(data: LGLevelBean)

    @Update
    fun update(data: LGLevelBean)
}
