/*
 * LGPropsDao's update(type, num) selects rows by this value, so each kind reaches its own lg_props
 * rows.
 */
package com.evvetec.constellation.repository.model

/**
 * Prop kinds; value is the `type` column of lg_props. Enums are Serializable, so a PropMode can
 * travel as an intent extra.
 */
enum class PropMode(val value: Int) {
    PROP_FIGHT(1),
    PROP_BOMB(2),
    PROP_REFRESH(3)
}
