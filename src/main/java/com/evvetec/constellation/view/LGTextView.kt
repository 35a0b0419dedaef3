/*
 * An AppCompatTextView with only the code and XML constructors, adding no behaviour of its own to
 * the platform text view.
 */
package com.evvetec.constellation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view, used by the layouts for every label and text button.
 */
class LGTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
