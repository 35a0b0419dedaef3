/*
 * Defines the event sent when a CommonPromptDialog button is clicked, carrying which button was
 * pressed and the dialog's scene id.
 */
package com.evvetec.constellation.base.dialog.event

import androidx.annotation.IntDef
import com.evvetec.constellation.base.event.AbstractDialogEvent
import java.lang.annotation.Documented

class CommonPromptDialogEvent(
    @CommonDialogEvent eventType: Int,
    @CommonDialogScene val dialogSceneId: Int = 0
) : AbstractDialogEvent(eventType) {

    companion object {

        /**
         * These values match the left, right and single button handlers in CommonPromptDialog.
         */
        const val EVENT_TYPE_LEFT_CLICK = 0

        const val EVENT_TYPE_RIGHT_CLICK = 1

        const val EVENT_TYPE_SINGLE_CLICK = 2

        //请求广告
        const val SCENE_REQUEST_REWARD_VIDEO_AD = 0
    }

    /**
     * Both annotations have source retention, so lint can flag ints outside these constants, but
     * they have no effect at runtime.
     */
    @Documented
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @IntDef(
        EVENT_TYPE_LEFT_CLICK,
        EVENT_TYPE_RIGHT_CLICK,
        EVENT_TYPE_SINGLE_CLICK
    )
    annotation class CommonDialogEvent

    @Documented
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SCENE_REQUEST_REWARD_VIDEO_AD
    )
    annotation class CommonDialogScene
}
