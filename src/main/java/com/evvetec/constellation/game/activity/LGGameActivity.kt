/*
 * Activity that runs one game on the shared LinkManager and draws it. It reads the level from the
 * intent, loads coins and prop counts from LGDatabaseManager, starts the game and places one
 * AnimalView per tile after layout. LinkManager callbacks then drive the view: removals, shuffles,
 * clock updates, and a win (which saves progress and coins) or a loss. The lifecycle methods hold,
 * release and end the manager's clock so it tracks whether the activity is in front.
 */
package com.evvetec.constellation.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.view.doOnLayout
import com.evvetec.constellation.R
import com.evvetec.constellation.api.IEvveTec
import com.evvetec.constellation.base.activity.BaseVBActivity
import com.evvetec.constellation.databinding.LgLayoutActivityGameBinding
import com.evvetec.constellation.game.LGConstant
import com.evvetec.constellation.game.LinkManager
import com.evvetec.constellation.game.data.LGBlockPoint
import com.evvetec.constellation.game.fragment.LGPauseFragment
import com.evvetec.constellation.game.view.AnimalView
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGLevelBean
import com.evvetec.constellation.repository.db.LGPlayerBean
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.repository.model.PropMode
import com.evvetec.constellation.sound.SoundPlayUtil
import com.obtezo.gamecenter.base.extension.debounceClick
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

/**
 * 连连看游戏界面
 */
class LGGameActivity : BaseVBActivity<LgLayoutActivityGameBinding>(), IEvveTec,
    LinkManager.OnLinkListener {

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_FLOAT
    }

    private val linkManager = LinkManager.getLinkManager()
    private var level: LGLevelBean? = null
    private var mode = LGLevelMode.LEVEL_MODE_EASY
    /**
     * Local copy of the stored prop counts; it is updated together with the database when a prop
     * is used.
     */
    private val propCounts = HashMap<PropMode, Int>()

    /**
     * Tile views indexed by [row][column]; an entry is null where the board cell is empty.
     */
    private var animalViews: Array<Array<AnimalView?>> = arrayOf()
    private var cellSize = 0
    private var boardLeft = 0
    private var boardTop = 0
    /**
     * Stays false until the first placeTiles; before that, callbacks change only the model, and
     * the first placement reads the board as it then is.
     */
    private var boardPlaced = false

    override fun initIntent(savedInstanceState: Bundle?): Boolean {
        intent?.apply {
            level = getParcelableExtra(KEY_LEVEL_BEAN)
        }
        // A missing level makes initIntent fail, which is why later code can use level!!.
        return super.initIntent(savedInstanceState) && level != null
    }

    override fun initView() {
        super.initView()
        // One game at a time: a game left under the pause screen gives way to this one.
        currentGame?.get()?.let {
            if (it !== this) {
                it.finish()
            }
        }
        currentGame = WeakReference(this)

        val level = level!!
        mode = LGLevelMode.from(level.mode)
        binding.linkLevelText.text = "第${level.index}关"
        // Reads the first player row; the same row 0 is used again when coins are added on a win.
        binding.linkMoneyText.text = (LGDatabaseManager.getPlayer()[0].coin ?: 0).toString()

        for (props in LGDatabaseManager.getProps()) {
            // Stored rows whose type matches no PropMode are skipped; props with no row count as
            // 0.
            PropMode.values().firstOrNull { it.value == props.type }?.let {
                propCounts[it] = props.num ?: 0
            }
        }
        showPropCounts()
        binding.propFight.debounceClick { useProp(PropMode.PROP_FIGHT) }
        binding.propBomb.debounceClick { useProp(PropMode.PROP_BOMB) }
        binding.propRefresh.debounceClick { useProp(PropMode.PROP_REFRESH) }
        binding.linkPause.debounceClick { pauseGame() }

        // The bar works in seconds, matching the values passed to onTimeChanged.
        val time = LGConstant.getBoardSize(mode).time.toFloat()
        binding.timeShow.setMaxProgress(time)
        binding.timeShow.setProgress(time)

        linkManager.startGame(level, this, this)
        // Tiles are sized from the board's measured size, so they are placed after the first layout.
        binding.root.doOnLayout { it.post { placeTiles() } }
    }

    override fun onResume() {
        super.onResume()
        // releaseTimer and holdTimer only act for the owner, so a replaced activity cannot move
        // the new game's clock.
        linkManager.releaseTimer(this)
    }

    override fun onPause() {
        super.onPause()
        linkManager.holdTimer(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the game only if this activity still owns it.
        linkManager.endGame(this)
        if (currentGame?.get() === this) {
            currentGame = null
        }
    }

    override fun onTimeChanged(time: Float) {
        binding.timeShow.setProgress(time)
    }

    /**
     * Lays out one AnimalView per tile; the board keeps a free ring of one cell around it, where
     * paths along the edge are drawn.
     */
    private fun placeTiles() {
        if (isFinishing) {
            return
        }
        val layout = binding.linkLayout
        val board = linkManager.board
        if (board.isEmpty()) {
            return
        }
        val rows = board.size
        val columns = board[0].size
        val width = if (layout.width > 0) layout.width else binding.root.width
        // If the layout has no height yet, the height is taken from the width with the board's
        // aspect ratio plus the ring.
        val height = if (layout.height > 0) layout.height else width * (rows + 2) / (columns + 2)
        // Leaves one cell of ring on each side. Example: EASY (6 x 4) in 1080 x 1600 gives
        // min(1080 / 6, 1600 / 8) = 180, boardLeft = (1080 - 720) / 2 = 180 and boardTop = (1600 -
        // 1080) / 2 = 260.
        cellSize = min(width / (columns + 2), height / (rows + 2))
        boardLeft = (width - cellSize * columns) / 2
        boardTop = (height - cellSize * rows) / 2
        // About 5% of the cell on each side, at least 1 px; for 180 px that is 9, so the views are
        // 162 px wide.
        val gap = max(1, cellSize / 20)
        val padding = cellSize / 8

        // Placing from scratch each time also serves shuffles, where every tile may have moved.
        layout.removeAllViews()
        animalViews = Array(rows) { arrayOfNulls<AnimalView>(columns) }
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                val flag = board[row][column]
                if (flag == 0) {
                    continue
                }
                val point = LGBlockPoint(row, column)
                val animal = AnimalView(this, LGConstant.getAnimalImage(flag), flag, point)
                animal.setPadding(padding, padding, padding, padding)
                // Shows the current selection again after a re-placement.
                if (point == linkManager.selected) {
                    animal.changeAnimalBackground(LGConstant.ANIMAL_SELECT_BG)
                }
                animal.setOnClickListener { onAnimalClick(animal) }
                val params = RelativeLayout.LayoutParams(cellSize - 2 * gap, cellSize - 2 * gap)
                params.leftMargin = boardLeft + column * cellSize + gap
                params.topMargin = boardTop + row * cellSize + gap
                layout.addView(animal, params)
                animalViews[row][column] = animal
            }
        }
        boardPlaced = true
    }

    private fun animalAt(point: LGBlockPoint?): AnimalView? {
        if (point == null) {
            return null
        }
        return animalViews.getOrNull(point.row)?.getOrNull(point.column)
    }

    private fun onAnimalClick(animal: AnimalView) {
        // Read before select, because a CHANGE replaces the selection and the old tile's
        // background still has to be reset.
        val last = linkManager.selected
        when (linkManager.select(animal.point)) {
            LinkManager.SelectResult.SELECT -> {
                SoundPlayUtil.getInstance().play(2)
                animal.changeAnimalBackground(LGConstant.ANIMAL_SELECT_BG)
            }
            LinkManager.SelectResult.UNSELECT -> {
                animal.changeAnimalBackground(LGConstant.ANIMAL_BG)
            }
            LinkManager.SelectResult.CHANGE -> {
                SoundPlayUtil.getInstance().play(2)
                animalAt(last)?.changeAnimalBackground(LGConstant.ANIMAL_BG)
                animal.changeAnimalBackground(LGConstant.ANIMAL_SELECT_BG)
            }
            // A link is shown through onTilesRemoved.
            else -> {}
        }
    }

    override fun onTilesRemoved(first: LGBlockPoint, second: LGBlockPoint, path: List<LGBlockPoint>?) {
        SoundPlayUtil.getInstance().play(1)
        // The sound plays even before the board is placed; the views are only touched after
        // placeTiles has run.
        if (!boardPlaced) {
            return
        }
        for (point in arrayOf(first, second)) {
            animalAt(point)?.let { binding.linkLayout.removeView(it) }
            animalViews[point.row][point.column] = null
        }
        if (path != null) {
            // Path points become cell centres in layout pixels; ring points at row or column -1 or
            // the board size land in the free margin.
            binding.linkLayout.showLinkLine(path.map {
                PointF(
                    boardLeft + (it.column + 0.5f) * cellSize,
                    boardTop + (it.row + 0.5f) * cellSize
                )
            })
        }
    }

    override fun onBoardShuffled(byProp: Boolean) {
        if (!byProp) {
            Toast.makeText(this, "没有可以消除的方块了，已自动重排", Toast.LENGTH_SHORT).show()
        }
        if (boardPlaced) {
            placeTiles()
        }
    }

    override fun onGameWin() {
        SoundPlayUtil.getInstance().play(4)
        val level = level!!
        // The clock is already stopped when onGameWin is called, so this is the final time left.
        val timeLeft = linkManager.getTimeLeftSeconds()

        // The stored row may hold a better time from an earlier win; the next level is the row
        // _id + 1 of the same mode, if there is one.
        val saved = LGDatabaseManager.getLevel(level._id) ?: level
        saved.state = LevelState.LEVEL_STATE_PASS.value
        // A stored time of null counts as -1, so the best time left is kept.
        saved.time = max(saved.time ?: -1, timeLeft)
        LGDatabaseManager.updateLevel(saved)

        val next = LGDatabaseManager.getLevel(level._id + 1)?.takeIf { it.mode == mode.value }
        if (next != null && next.state == LevelState.LEVEL_STATE_NO.value) {
            // Only a locked next level is opened, so a level already passed keeps its state.
            next.state = LevelState.LEVEL_STATE_OPEN.value
            LGDatabaseManager.updateLevel(next)
        }

        val player = LGPlayerBean()
        player._id = 1
        // Example: 3 stars give 3 * 20 = 60 coins added to the stored total.
        player.coin = (LGDatabaseManager.getPlayer()[0].coin ?: 0) +
                LGConstant.getStars(mode, timeLeft) * LGConstant.COIN_PER_STAR
        LGDatabaseManager.updatePlayer(player)

        LGSuccessActivity.start(this, saved, timeLeft, linkManager.score, linkManager.maxCombo)
        finish()
    }

    override fun onGameLose() {
        SoundPlayUtil.getInstance().play(5)
        LGFailActivity.start(this, level!!)
        finish()
    }

    private fun showPropCounts() {
        binding.propFight.setCount(propCounts[PropMode.PROP_FIGHT] ?: 0)
        binding.propBomb.setCount(propCounts[PropMode.PROP_BOMB] ?: 0)
        binding.propRefresh.setCount(propCounts[PropMode.PROP_REFRESH] ?: 0)
    }

    private fun useProp(prop: PropMode) {
        // Ignores presses after the game was taken over or while it is paused or over.
        if (!linkManager.isOwner(this) || !linkManager.isPlaying()) {
            return
        }
        val count = propCounts[prop] ?: 0
        if (count <= 0) {
            Toast.makeText(this, "道具数量不足，可以去商店购买", Toast.LENGTH_SHORT).show()
            return
        }
        val used = when (prop) {
            PropMode.PROP_FIGHT -> linkManager.useFight()
            PropMode.PROP_BOMB -> linkManager.useBomb()
            PropMode.PROP_REFRESH -> linkManager.useRefresh()
        }
        if (!used) {
            Toast.makeText(this, "当前没有可以消除的方块", Toast.LENGTH_SHORT).show()
            return
        }
        // The count is lowered only when the manager used the prop, so a failed use costs nothing.
        propCounts[prop] = count - 1
        LGDatabaseManager.updateProps(prop.value, count - 1)
        showPropCounts()
        SoundPlayUtil.getInstance().play(6)
    }

    private fun pauseGame() {
        if (!linkManager.isOwner(this) || !linkManager.isPlaying()) {
            return
        }
        SoundPlayUtil.getInstance().play(3)
        // Pauses the manager before showing the pause screen, so the clock stops while it is
        // shown.
        linkManager.pauseGame()
        val fragment = LGPauseFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(KEY_LEVEL_BEAN, level)
        }
        binding.pauseContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .add(R.id.pause_container, fragment)
            .commit()
    }

    companion object {

        private const val KEY_LEVEL_BEAN = "key_level_bean"

        /**
         * A weak reference, so a finished game activity can still be collected while the field
         * points to it.
         */
        private var currentGame: WeakReference<LGGameActivity>? = null

        fun start(context: Context, levelBean: LGLevelBean) {
            val intent = Intent(context, LGGameActivity::class.java)
            intent.putExtra(KEY_LEVEL_BEAN, levelBean)
            context.startActivity(intent)
        }
    }
}
