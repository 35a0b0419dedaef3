/*
 * Level row stored in lg_levels that can also travel in an Intent or Bundle as a Parcelable, so
 * the Parcel constructor and writeToParcel must keep one field order.
 */
package com.evvetec.constellation.repository.db

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lg_levels")
class LGLevelBean() : Parcelable {

    @PrimaryKey
    var _id: Int = 0

    @ColumnInfo(name = "mode")
    var mode: Int? = 0

    @ColumnInfo(name = "index")
    var index: Int? = 0

    @ColumnInfo(name = "time")
    var time: Int? = -1

    @ColumnInfo(name = "state")
    var state: Int? = 0

    /**
     * Reads the five ints in the order writeToParcel writes them: _id, mode, index, time, state;
     * reordering either side scrambles the fields.
     */
    constructor(parcel: Parcel) : this() {
        _id = parcel.readInt()
        mode = parcel.readInt()
        index = parcel.readInt()
        time = parcel.readInt()
        state = parcel.readInt()
    }

    /**
     * Each nullable column is unwrapped with !!, so all four must be non-null before parceling or
     * a NullPointerException is thrown.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_id)
        parcel.writeInt(mode!!)
        parcel.writeInt(index!!)
        parcel.writeInt(time!!)
        parcel.writeInt(state!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<LGLevelBean> {
        override fun createFromParcel(parcel: Parcel): LGLevelBean {
            return LGLevelBean(parcel)
        }

        override fun newArray(size: Int): Array<LGLevelBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "LGLevelBean{id=$_id, index=$index, time=$time, mode=$mode, state=$state}"
    }
}
