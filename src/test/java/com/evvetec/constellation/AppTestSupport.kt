/*
 * Starts activities the way the system would for the tests. launchApp resolves the manifest's
 * launcher, startNext builds whatever an activity started last, and click and idle run the main
 * looper's queued work after each step. launchMainScreen grants consent first, so the splash goes
 * straight on to the main screen.
 */
package com.evvetec.constellation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evvetec.constellation.config.AppConfig
import com.evvetec.constellation.utils.SpUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Shared steps of the tests: the app is started as a person would, from the manifest's launcher.
 */
object AppTestSupport {

    /** Clears what SpUtil keeps between tests of one class (consent, slot id, volumes). */
    fun resetSettings() {
        SpUtil.appSetting.clear(true)
    }

    /** Starts the launcher activity that the manifest declares, resolved by the package manager. */
    @Suppress("UNCHECKED_CAST")
    fun launchApp(): ActivityController<Activity> {
        val context = ApplicationProvider.getApplicationContext<LGApplication>()
        // Fails at once if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(clazz, intent).setup()
        // Runs the work the activity posted while starting up.
        idle()
        return controller
    }

    /** Consents on a first run and opens the main screen the splash starts. */
    fun launchMainScreen(): ActivityController<Activity> {
        AppConfig.setProtocolGranted(true)
        val splash = launchApp().get()
        return startNext(splash)
    }

    /** Builds the activity that [from] started last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun startNext(from: Activity): ActivityController<Activity> {
        val intent = nextIntent(from)
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(clazz, intent).setup()
        idle()
        return controller
    }

    /**
     * Takes the intent off the shadow's queue, so a second call returns the next intent or throws
     * when none remains.
     */
    fun nextIntent(from: Activity): Intent = shadowOf(from).nextStartedActivity!!

    /** Clicks as a finger would (debounced clicks run on the main looper). */
    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun idle() {
        // Runs the tasks that are due now without moving the clock; delayed tasks wait for
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
