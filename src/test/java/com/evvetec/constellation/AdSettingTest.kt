/*
 * Drives the ad-slot settings page through its edit button with a stored id, then a blank entry,
 * then a new id. It then taps the shop's video button and checks that the recorded load used the
 * new id. A Robolectric shadow replaces the ad SDK's loader, so no request leaves the test.
 */
package com.evvetec.constellation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.launchMainScreen
import com.evvetec.constellation.AppTestSupport.startNext
import com.evvetec.constellation.config.AppConfig
import com.evvetec.constellation.game.fragment.LGStoreFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** The ad-slot settings page, and the id it saves reaching the next ad load. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdSettingTest.LoadRecorder::class])
class AdSettingTest {

    /** Records the slot id of each rewarded-video load the app asks for. */
    @Implements(TTAdNative::class)
    class LoadRecorder {
        @Implementation
        fun loadRewardVideoAd(adSlot: AdSlot, listener: TTAdNative.RewardVideoAdListener) {
            // Only the code id is kept, and the listener is never called, so the app never sees a
            // finished load.
            loadedSlots += adSlot.codeId
        }

        companion object {
            /**
             * Kept in the companion, so the list outlives shadow instances and has to be cleared
             * before each test.
             */
            val loadedSlots = mutableListOf<String>()
        }
    }

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
        LoadRecorder.loadedSlots.clear()
    }

    @Test
    fun storedIdShownBlankRefusedNewIdUsedByTheNextLoad() {
        // Saved before launch so that the page shows it when it opens.
        AppConfig.saveLocalRewardVideoAdSlotId("1001")
        val main = launchMainScreen().get()
        click(main.findViewById(R.id.main_ad_setting))
        val page = startNext(main).get()
        val shown = page.findViewById<TextView>(R.id.adSlotTextView)
        val edit = page.findViewById<EditText>(R.id.adSlotEditView)
        val button = page.findViewById<View>(R.id.editBtn)
        assertEquals("1001", shown.text.toString())

        click(button)
        assertEquals(View.VISIBLE, edit.visibility)
        // The editor opens filled with the current id.
        assertEquals("1001", edit.text.toString())

        edit.setText("   ")
        Thread.sleep(850) // one view clicked again: past the debounce
        click(button)
        assertEquals("广告位id不能为空！", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, edit.visibility)
        // A blank entry leaves the editor open and the saved id unchanged.
        assertEquals("1001", AppConfig.getLocalRewardVideoAdSlotId())

        edit.setText("2002")
        Thread.sleep(850)
        click(button)
        // A valid id closes the editor and shows the new id in the label.
        assertEquals(View.GONE, edit.visibility)
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals("2002", shown.text.toString())

        // The next ad load, from the shop's video button, asks for the new slot.
        click(main.findViewById(R.id.main_store))
        // The shop fragment is looked up by its class name, the tag it is added under.
        val store = (main as FragmentActivity).supportFragmentManager
            .findFragmentByTag(LGStoreFragment::class.java.name) as LGStoreFragment
        click(store.requireView().findViewById(R.id.store_bomb_ad))
        // Exactly one load was recorded, with the id just saved rather than the older one.
        assertEquals(listOf("2002"), LoadRecorder.loadedSlots)
    }
}
