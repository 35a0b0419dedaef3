/*
 * A LinearLayout with only the code and XML constructors, adding no behaviour of its own to the
 * platform layout.
 */
package com.evvetec.constellation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The app's linear layout, used by the layouts for clickable groups such as the shop items.
 */
class LGLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
