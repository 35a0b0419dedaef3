/*
 * Room access to the lg_player table.
 */
package com.evvetec.constellation.repository.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LGPlayerDao {

    /**
     * Despite the name, LIMIT 1 makes the list hold at most one row, and it is empty when the
     * table is.
     */
    @Query("SELECT * FROM lg_player Limit 1")
    fun findAll(): List<LGPlayerBean>

    @Insert
    fun insert(data: LGPlayerBean)

    @Delete
    fun delete(data: LGPlayerBean)

    @Update
    fun update(data: LGPlayerBean)

}
