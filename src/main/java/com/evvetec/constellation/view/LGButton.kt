/*
 * An AppCompatButton with only the code and XML constructors, adding no behaviour of its own to
 * the platform button.
 */
package com.evvetec.constellation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button, used by the layouts for the menu buttons.
 */
class LGButton : AppCompatButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
