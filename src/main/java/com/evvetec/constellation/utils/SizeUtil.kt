/*
 * Converts dp to whole pixels, rounding to the nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
 * which truncates to 28.
 */
package com.evvetec.constellation.utils

import com.evvetec.constellation.LGApplication

object SizeUtil {
    fun dpToPx(dp: Float): Int {
        val density = LGApplication.getRootContext().resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
