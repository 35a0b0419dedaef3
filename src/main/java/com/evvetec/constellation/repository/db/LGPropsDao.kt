package com.evvetec.constellation.repository.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LGPropsDao {

    @Query("SELECT * FROM lg_props")
    fun findAll(): List<LGPropsBean>

    @Insert
    fun insert(data: LGPropsBean)

    @Delete
    fun delete(data: LGPropsBean)

    @Update
    fun update(data: LGPropsBean)

    /**
     * Overloads update by parameters and changes only num, for every row of the given type.
     */
    @Query("UPDATE lg_props SET num = :num WHERE type = :type")
    fun update(type: Int, num: Int)

}
