/*
 * Opens the shop fragment from the main menu and checks two ways of getting a prop. Coins and prop
 * counts are read and written through LGDatabaseManager, and each check compares the database with
 * the shop's labels and NumberOfItem counters. With enough coins, one click buys a prop. With too
 * few, the shop starts LGAdConfirmActivity for a result. confirm runs that screen, presses one of
 * its buttons and passes the result back through the main screen, which routes it to the fragment
 * that asked.
 */
package com.evvetec.constellation

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.idle
import com.evvetec.constellation.AppTestSupport.launchMainScreen
import com.evvetec.constellation.game.activity.LGAdConfirmActivity
import com.evvetec.constellation.game.fragment.LGStoreFragment
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGPlayerBean
import com.evvetec.constellation.repository.model.PropMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import swu.xl.numberitem.NumberOfItem

/** The shop from the main menu, its enough-coins and too-few-coins branches. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
    }

    /**
     * Writes the coin count onto player _id 1, the single player row that coins() reads back with
     * single().
     */
    private fun setCoins(coins: Int) =
        LGDatabaseManager.updatePlayer(LGPlayerBean().apply { _id = 1; coin = coins })

    private fun coins() = LGDatabaseManager.getPlayer().single().coin!!
    /**
     * Each prop kind must have exactly one row, matched on its type value; single throws
     * otherwise.
     */
    private fun prop(mode: PropMode) = LGDatabaseManager.getProps().single { it.type == mode.value }

    /** Opens the shop from the main menu; returns the main screen and the shop's view. */
    private fun openShop(): Pair<Activity, View> {
        val main = launchMainScreen().get()
        click(main.findViewById(R.id.main_store))
        val store = (main as FragmentActivity).supportFragmentManager
            .findFragmentByTag(LGStoreFragment::class.java.name) as LGStoreFragment
        // The fragment's root view is used for every label and counter lookup.
        return main to store.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.count(id: Int) = findViewById<NumberOfItem>(id).count

    @Test
    fun enoughCoinsBuysOneAndSavesBoth() {
        // The test relies on 1000 coins covering the price of a bomb.
        setCoins(1000)
        val (_, shop) = openShop()
        assertEquals("1000", shop.text(R.id.store_user_money))
        // Each prop is paired with its price label and its counter; both must match the database
        // before anything is bought.
        val shown = mapOf(
            PropMode.PROP_FIGHT to (R.id.store_fight_money to R.id.prop_fight),
            PropMode.PROP_BOMB to (R.id.store_bomb_money to R.id.prop_bomb),
            PropMode.PROP_REFRESH to (R.id.store_refresh_money to R.id.prop_refresh)
        )
        for ((mode, ids) in shown) {
            assertEquals(prop(mode).price.toString(), shop.text(ids.first))
            assertEquals(prop(mode).num, shop.count(ids.second))
        }

        // Read before the click, so these are the values before the purchase. A price of 200 and a
        // count of 2 would have to become 800 coins and 3 bombs, both stored and shown.
        val bomb = prop(PropMode.PROP_BOMB)
        click(shop.findViewById(R.id.store_bomb))
        assertEquals(1000 - bomb.price!!, coins())
        assertEquals(bomb.num!! + 1, prop(PropMode.PROP_BOMB).num)
        assertEquals((1000 - bomb.price!!).toString(), shop.text(R.id.store_user_money))
        assertEquals(bomb.num!! + 1, shop.count(R.id.prop_bomb))
    }

    @Test
    fun tooFewCoinsOffersTheRewardedVideo() {
        setCoins(0)
        val (main, shop) = openShop()
        // The counts are captured first to show that cancel leaves the fight count alone and OK
        // adds exactly one refresh.
        val fight = prop(PropMode.PROP_FIGHT).num!!
        val refresh = prop(PropMode.PROP_REFRESH).num!!

        // Cancel on the confirm screen: nothing changes.
        click(shop.findViewById(R.id.store_fight))
        // The left button cancels and must give RESULT_CANCELED.
        val cancelled = confirm(main, PropMode.PROP_FIGHT, R.id.dialogLeftBtn)
        assertEquals(Activity.RESULT_CANCELED, cancelled)
        assertEquals(fight, prop(PropMode.PROP_FIGHT).num)

        // OK: the shop loads and shows the ad, and the reward adds one prop, saved and shown.
        click(shop.findViewById(R.id.store_refresh))
        assertEquals(Activity.RESULT_OK, confirm(main, PropMode.PROP_REFRESH, R.id.dialogRightBtn))
        assertEquals(refresh + 1, prop(PropMode.PROP_REFRESH).num)
        assertEquals(refresh + 1, shop.count(R.id.prop_refresh))
        assertEquals(fight, prop(PropMode.PROP_FIGHT).num)
        // The reward path spends no coins, so the balance stays 0.
        assertEquals(0, coins())
    }

    /**
     * Runs the confirm screen the shop started for a result, clicks [button] and hands its result
     * back to the main screen, which routes it to the fragment that asked.
     */
    private fun confirm(main: Activity, mode: PropMode, button: Int): Int {
        // Robolectric removes the pending request this returns, so each call sees only the shop's
        // latest one.
        val started = shadowOf(main).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(LGAdConfirmActivity::class.java.name, started.intent.component!!.className)
        // The prop kind travels as a Serializable under KEY_PROPS_TYPE and must be the one tapped.
        assertEquals(mode, started.intent.getSerializableExtra(LGAdConfirmActivity.KEY_PROPS_TYPE))
        // The confirm screen is built from the exact intent the shop sent, then fully set up so
        // its content has a real width.
        val confirm = Robolectric.buildActivity(LGAdConfirmActivity::class.java, started.intent).setup().get()
        assertTrue(confirm.findViewById<View>(R.id.dialogContent).width > 0)
        click(confirm.findViewById(button))
        val result = shadowOf(confirm)
        // receiveResult gives main the confirm screen's code and data for that intent, and the
        // fragment gets the result from there.
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)
        idle()
        // Idled twice so that work queued while handling the result, and work which that work
        // queues in turn, has run before counts are read.
        idle()
        return result.resultCode
    }
}
