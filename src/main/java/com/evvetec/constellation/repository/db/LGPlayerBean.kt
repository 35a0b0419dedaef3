/*
 * Player row in lg_player; a new bean starts with _id 0 and 1 coin.
 */
package com.evvetec.constellation.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lg_player")
class LGPlayerBean {

    @PrimaryKey
    var _id: Int = 0

    @ColumnInfo(name = "coin")
    var coin: Int? = 1
}
