/*
 * Room entity for one lg_props row, keyed by _id. type, num and price are nullable and default to
 * 0.
 */
package com.evvetec.constellation.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lg_props")
class LGPropsBean {

    @PrimaryKey
    var _id: Int = 0

    /**
     * One of the PropMode values.
     */
    @ColumnInfo(name = "type")
    var type: Int? = 0

    @ColumnInfo(name = "num")
    var num: Int? = 0

    @ColumnInfo(name = "price")
    var price: Int? = 0
}
