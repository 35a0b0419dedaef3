/*
 * Shows CommonPromptDialog, built with its Builder, on the main screen. The first test checks the
 * two-button layout and that a click dismisses the dialog and removes its fragment. It also checks
 * that the click reaches the activity's DialogEventViewModel as a CommonPromptDialogEvent carrying
 * the builder's scene id. The second test shows that content made only of blanks makes the dialog
 * dismiss itself as soon as it is shown.
 */
package com.evvetec.constellation

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.idle
import com.evvetec.constellation.AppTestSupport.launchMainScreen
import com.evvetec.constellation.base.dialog.CommonPromptDialog
import com.evvetec.constellation.base.dialog.event.CommonPromptDialogEvent
import com.evvetec.constellation.base.event.AbstractDialogEvent
import com.evvetec.constellation.base.viewmodel.DialogEventViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CommonPromptDialog on the main screen. */
@RunWith(RobolectricTestRunner::class)
class PromptDialogTest {

    // Not the default scene 0, so the event shows that the builder's id travels with it.
    private val scene = 5

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
    }

    @Test
    fun twoButtonsShowAndAClickDismissesAndPostsTheEvent() {
        // The cast gives access to lifecycleScope and supportFragmentManager, which the plain
        // Activity type lacks.
        val main = launchMainScreen().get() as AppCompatActivity
        val events = mutableListOf<AbstractDialogEvent>()
        val viewModel = ViewModelProvider(main)[DialogEventViewModel::class.java]
        // The collector starts before the dialog does, so the click's event lands in events; it
        // runs for as long as the activity's lifecycle scope.
        main.lifecycleScope.launch { viewModel.eventFlow.collect { events += it } }

        val dialog = CommonPromptDialog.Builder(scene).setTitle("提示").setContent("观看视频？")
            .setLeftBtnText("取消").setRightBtnText("去看").build()
        dialog.show(main)
        // idle lets the pending show complete. The width checks below depend on the title and
        // content having been laid out.
        idle()
        assertTrue(dialog.isShowing())
        val root = dialog.requireView()
        val left = root.findViewById<TextView>(R.id.dialogLeftBtn)
        val right = root.findViewById<TextView>(R.id.dialogRightBtn)
        assertTrue(left.isShown && right.isShown)
        assertTrue(root.findViewById<View>(R.id.dialogTitle).width > 0)
        assertTrue(root.findViewById<View>(R.id.dialogContent).width > 0)
        assertEquals("取消", left.text.toString())
        assertEquals("去看", right.text.toString())
        // With both side buttons set, the single-button variant stays GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.dialogSingleBtn).visibility)

        click(right)
        assertFalse(dialog.isShowing())
        assertNull(main.supportFragmentManager.findFragmentByTag(CommonPromptDialog::class.java.name))
        // single() fails unless exactly one event arrived, so one click posts exactly one event.
        val event = events.single() as CommonPromptDialogEvent
        assertEquals(CommonPromptDialogEvent.EVENT_TYPE_RIGHT_CLICK, event.eventType)
        // The event carries the builder's scene 5 rather than 0.
        assertEquals(scene, event.dialogSceneId)
    }

    @Test
    fun blankContentDismissesAtOnce() {
        val main = launchMainScreen().get() as AppCompatActivity
        val dialog = CommonPromptDialog.Builder(scene).setTitle("提示").setContent("  ")
            .setLeftBtnText("取消").setRightBtnText("去看").build()
        dialog.show(main)
        idle()
        // Content of only spaces counts as blank: show returns, but the dialog is already
        // dismissed and its fragment is gone.
        assertFalse(dialog.isShowing())
        assertNull(main.supportFragmentManager.findFragmentByTag(CommonPromptDialog::class.java.name))
    }
}
