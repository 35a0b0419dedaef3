/*
 * Base type for dialog events, identified by an integer code.
 */
package com.evvetec.constellation.base.event

abstract class AbstractDialogEvent(
    val eventType: Int,
)
