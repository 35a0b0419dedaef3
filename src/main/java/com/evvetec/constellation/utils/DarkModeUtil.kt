/*
 * Reports whether night mode is on, read again on each access from the root context's
 * configuration.
 */
package com.evvetec.constellation.utils

import android.content.res.Configuration
import com.evvetec.constellation.LGApplication

object DarkModeUtil {
    /**
     * Read from the app's current configuration, so it follows a change of the system night mode.
     */
    val isDarkMode: Boolean
        get() {
            val uiMode = LGApplication.getRootContext().resources.configuration.uiMode
            // The mask keeps only the night bits, so other uiMode flags such as the device type
            // play no part.
            return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
}
