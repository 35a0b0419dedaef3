/*
 * A NestedScrollView with only the code and XML constructors, so layouts can name it like any
 * scroll view; all scrolling behaviour comes from the platform class.
 */
package com.evvetec.constellation.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Scroll view for long text such as the welcome protocol.
 */
class BounceNestedScrollView : NestedScrollView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
