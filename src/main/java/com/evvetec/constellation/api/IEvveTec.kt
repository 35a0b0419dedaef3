/*
 * Declares one callback that receives a time value as a Float.
 */
package com.evvetec.constellation.api

interface IEvveTec {

    fun onTimeChanged(time: Float)
}
