/*
 * Runs a link-two-tiles game as a single shared instance. startGame fills a board of pairs and
 * starts a main-thread Handler clock. Taps come in through select and props through useFight,
 * useBomb and useRefresh, and each removal goes through removePair, which notifies the listener,
 * detects a win and reshuffles a board where no pair can be linked. The clock loses the game when
 * it reaches zero. The companion's pure board functions hold the link rule and are shared by the
 * instance and by board building.
 */
package com.evvetec.constellation.game

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.evvetec.constellation.api.IEvveTec
import com.evvetec.constellation.game.data.LGBlockPoint
import com.evvetec.constellation.level.Constant
import com.evvetec.constellation.repository.db.LGLevelBean
import com.evvetec.constellation.repository.model.LGLevelMode
import java.util.Random
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

/**
 * Rules and state of the running game: the board (flag 0 is an empty cell, 1..n a tile kind), the
 * selection, the countdown and the score. One game at a time; the activity that started it is its
 * owner and gets the callbacks.
 */
class LinkManager private constructor() {

    interface OnLinkListener {
        /**
         * Two tiles left the board; path holds the corner points of the link, null for a bomb.
         */
        fun onTilesRemoved(first: LGBlockPoint, second: LGBlockPoint, path: List<LGBlockPoint>?)

        /**
         * The remaining tiles were shuffled (by the refresh prop, or by itself when no pair could be
         * linked any more).
         */
        fun onBoardShuffled(byProp: Boolean)

        fun onGameWin()

        fun onGameLose()
    }

    /**
     * NONE means the tap was ignored (game not playing, or an empty cell).
     */
    enum class SelectResult { NONE, SELECT, UNSELECT, CHANGE, LINK }

    private val random = Random()
    private var handler: Handler? = null
    private var listener: OnLinkListener? = null
    private var timeListener: IEvveTec? = null

    var level: LGLevelBean? = null
        private set
    var board: Array<IntArray> = arrayOf()
        private set
    var selected: LGBlockPoint? = null
        private set
    var isRunning = false
        private set
    var isPaused = false
        private set
    var score = 0
        private set
    var combo = 0
        private set
    var maxCombo = 0
        private set

    /**
     * Set while the owner is in the background; kept apart from isPaused so resuming the activity
     * does not undo a user pause.
     */
    private var isHeld = false
    /**
     * True while a timer message is pending; the clock state lives in leftMillis and lastTick.
     */
    private var isTicking = false
    private var totalMillis = 0L
    /**
     * leftMillis is exact only at lastTick; currentLeftMillis subtracts the time since then while
     * ticking.
     */
    private var leftMillis = 0L
    private var lastTick = 0L
    /**
     * Elapsed game time of the last link, -1 before the first link, so the first link always
     * starts the combo at 1.
     */
    private var lastLinkAt = -1L

    /**
     * Builds a shuffled board of pairs for the level and starts the countdown; a game still running
     * is dropped.
     */
    fun startGame(level: LGLevelBean, listener: OnLinkListener, timeListener: IEvveTec) {
        // Stops the old clock while the field still holds the old handler, so its pending message
        // is removed before a new handler replaces it.
        isRunning = false
        updateTicking()
        val size = LGConstant.getBoardSize(LGLevelMode.from(level.mode))
        this.level = level
        this.listener = listener
        this.timeListener = timeListener
        board = createBoard(size.rows, size.columns, size.kinds, random)
        selected = null
        score = 0
        combo = 0
        maxCombo = 0
        lastLinkAt = -1L
        // Stored so that countCombo can measure elapsed game time as totalMillis minus time left.
        totalMillis = size.time * 1000L
        leftMillis = totalMillis
        isRunning = true
        isPaused = false
        isHeld = false
        // Only TIMER messages are handled; any other message is left to the default handling.
        handler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == Constant.TIMER) {
                onTick()
                true
            } else {
                false
            }
        }
        // Starts the clock only if nothing holds it; isHeld was just cleared, so a fresh game
        // always ticks.
        updateTicking()
    }

    fun isOwner(owner: OnLinkListener): Boolean {
        return listener === owner
    }

    /**
     * Ends the owner's game (when the owner goes away); a later game of another owner is kept.
     */
    fun endGame(owner: OnLinkListener) {
        // A stale activity may still be destroyed after a newer game started; the identity check
        // keeps the new game alive.
        if (!isOwner(owner)) {
            return
        }
        isRunning = false
        updateTicking()
        handler = null
        listener = null
        timeListener = null
    }

    /**
     * A toggle: the first call pauses the game and stops the clock, the next one resumes it.
     */
    fun pauseGame() {
        if (!isRunning) {
            return
        }
        // Calls while the game is not running are ignored, so the toggle cannot get out of step
        // after a win or loss.
        isPaused = !isPaused
        updateTicking()
    }

    /**
     * Stops the clock while the owner is not in front, without touching the pause toggle.
     */
    fun holdTimer(owner: OnLinkListener) {
        if (isOwner(owner)) {
            isHeld = true
            updateTicking()
        }
    }

    fun releaseTimer(owner: OnLinkListener) {
        if (isOwner(owner)) {
            isHeld = false
            updateTicking()
        }
    }

    fun getTimeLeft(): Float {
        return currentLeftMillis() / 1000f
    }

    fun getTimeLeftSeconds(): Int {
        // Rounds up, so 12.3 s left reads as 13 and only exactly 0 ms shows 0.
        return ceil(currentLeftMillis() / 1000.0).toInt()
    }

    fun isPlaying(): Boolean {
        return isRunning && !isPaused
    }

    /**
     * A tap on the tile at point: selects it, unselects it, moves the selection to it, or links it
     * with the selected tile and removes both.
     */
    fun select(point: LGBlockPoint): SelectResult {
        // flagAt gives 0 for off-board points too, so taps on empty cells and taps outside the
        // board are both ignored.
        if (!isPlaying() || flagAt(board, point) == 0) {
            return SelectResult.NONE
        }
        val last = selected
        if (last == null) {
            selected = point
            return SelectResult.SELECT
        }
        if (last == point) {
            selected = null
            return SelectResult.UNSELECT
        }
        // Equal tiles that cannot be linked and different tiles both end here; the new tile
        // becomes the selection.
        val path = findLinkPath(board, last, point)
        if (path == null) {
            selected = point
            return SelectResult.CHANGE
        }
        selected = null
        countCombo()
        // Points grow with the combo; for example, the third quick link in a row gives 10 * 3 =
        // 30.
        score += 10 * combo
        removePair(last, point, path)
        return SelectResult.LINK
    }

    /**
     * Fight prop: removes one pair that can be linked now. False when there is none.
     */
    fun useFight(): Boolean {
        if (!isPlaying()) {
            return false
        }
        // The pair scores a flat 10 and does not touch the combo.
        val pair = findLinkablePair(board) ?: return false
        score += 10
        // The path is computed again so the listener can draw the line; it is never null here
        // because the pair was chosen by linkability.
        removePair(pair.first, pair.second, findLinkPath(board, pair.first, pair.second))
        return true
    }

    /**
     * Bomb prop: removes one pair of equal tiles wherever they are. False when the board is empty.
     */
    fun useBomb(): Boolean {
        if (!isPlaying()) {
            return false
        }
        val pair = findEqualPair(board) ?: return false
        score += 10
        // A null path tells the listener that no line should be drawn.
        removePair(pair.first, pair.second, null)
        return true
    }

    /**
     * Refresh prop: shuffles the remaining tiles. False when the board is empty.
     */
    fun useRefresh(): Boolean {
        if (!isPlaying() || isBoardEmpty(board)) {
            return false
        }
        shuffleBoard(board, random)
        selected = null
        listener?.onBoardShuffled(true)
        return true
    }

    private fun removePair(first: LGBlockPoint, second: LGBlockPoint, path: List<LGBlockPoint>?) {
        // The board is cleared before the listener is told, so the listener already sees both
        // cells empty.
        board[first.row][first.column] = 0
        board[second.row][second.column] = 0
        if (selected == first || selected == second) {
            selected = null
        }
        listener?.onTilesRemoved(first, second, path)
        if (isBoardEmpty(board)) {
            // The score keeps 10 points for each second left.
            score += getTimeLeftSeconds() * 10
            isRunning = false
            // Stops the clock before onGameWin, so the time the owner reads there is frozen.
            updateTicking()
            listener?.onGameWin()
            return
        }
        // Checked after every removal, so play never stalls on a board that still has tiles but no
        // legal link.
        if (findLinkablePair(board) == null) {
            shuffleBoard(board, random)
            selected = null
            listener?.onBoardShuffled(false)
        }
    }

    /**
     * A link within COMBO_DURATION of game time after the previous one continues the combo.
     */
    private fun countCombo() {
        // Uses game time, so time spent paused or held does not break a combo. Example: links at
        // 5000 ms and 7500 ms are 2500 apart, within 3000, so the combo goes up by one.
        val now = totalMillis - currentLeftMillis()
        combo = if (lastLinkAt >= 0 && now - lastLinkAt <= COMBO_DURATION) combo + 1 else 1
        lastLinkAt = now
        maxCombo = max(maxCombo, combo)
    }

    private fun currentLeftMillis(): Long {
        if (!isTicking) {
            return leftMillis
        }
        // Gives the live value without changing state; the result never drops below 0.
        return max(0L, leftMillis - (SystemClock.uptimeMillis() - lastTick))
    }

    private fun updateTicking() {
        // Ticks only when running, not paused and not held; each branch runs only on a change, so
        // repeated calls send at most one message.
        val shouldTick = isRunning && !isPaused && !isHeld
        if (shouldTick && !isTicking) {
            isTicking = true
            lastTick = SystemClock.uptimeMillis()
            handler?.sendEmptyMessageDelayed(Constant.TIMER, TICK)
        } else if (!shouldTick && isTicking) {
            // Saves the time used so far before ticking stops, so a later restart counts from the
            // saved value.
            leftMillis = currentLeftMillis()
            isTicking = false
            handler?.removeMessages(Constant.TIMER)
        }
    }

    private fun onTick() {
        // Guards against a message that was delivered after ticking stopped.
        if (!isTicking) {
            return
        }
        val now = SystemClock.uptimeMillis()
        // Uses the real elapsed time rather than TICK, so late messages do not stretch the
        // countdown.
        leftMillis = max(0L, leftMillis - (now - lastTick))
        lastTick = now
        timeListener?.onTimeChanged(leftMillis / 1000f)
        // Reaching zero ends the game as lost; no new message is sent after that.
        if (leftMillis <= 0L) {
            isRunning = false
            updateTicking()
            listener?.onGameLose()
            return
        }
        handler?.sendEmptyMessageDelayed(Constant.TIMER, TICK)
    }

    companion object {

        /**
         * Clock step in milliseconds.
         */
        const val TICK = 100L

        const val COMBO_DURATION = 3000L

        private const val SHUFFLE_TRIES = 100

        private val DIRECTIONS = arrayOf(intArrayOf(-1, 0), intArrayOf(1, 0), intArrayOf(0, -1), intArrayOf(0, 1))

        private var linkManager: LinkManager? = null

        @JvmStatic
        fun getLinkManager(): LinkManager {
            // Created on the first call and then reused for the whole process.
            return linkManager ?: LinkManager().also { linkManager = it }
        }

        /**
         * A rows x columns board (rows * columns even) of kinds 1..kinds, each placed an even number
         * of times, shuffled so that at least one pair can be linked.
         */
        @JvmStatic
        fun createBoard(rows: Int, columns: Int, kinds: Int, random: Random): Array<IntArray> {
            val board = Array(rows) { IntArray(columns) }
            var cell = 0
            // Fills the cells in reading order, two at a time. Example: EASY has 12 pairs, and
            // flag = pair % 6 + 1 cycles 1..6 twice.
            for (pair in 0 until rows * columns / 2) {
                val flag = pair % kinds + 1
                repeat(2) {
                    // cell / columns gives the row and cell % columns gives the column, so with 4
                    // columns cell 5 lands at (1, 1).
                    board[cell / columns][cell % columns] = flag
                    cell++
                }
            }
            shuffleBoard(board, random)
            return board
        }

        /**
         * Shuffles the tiles over the cells they occupy (empty cells stay empty), retrying a bounded
         * number of times until some pair can be linked.
         */
        @JvmStatic
        fun shuffleBoard(board: Array<IntArray>, random: Random) {
            val cells = tilesOf(board)
            // The flags are taken from the tile cells only, so the count of each kind is kept and
            // empty cells stay empty.
            val flags = cells.map { flagAt(board, it) }.toMutableList()
            if (cells.isEmpty()) {
                return
            }
            // If none of the tries gives a linkable pair, the last arrangement stays on the board.
            for (attempt in 0 until SHUFFLE_TRIES) {
                flags.shuffle(random)
                for (i in cells.indices) {
                    board[cells[i].row][cells[i].column] = flags[i]
                }
                if (findLinkablePair(board) != null) {
                    return
                }
            }
        }

        @JvmStatic
        fun isBoardEmpty(board: Array<IntArray>): Boolean {
            return board.all { row -> row.all { it == 0 } }
        }

        /**
         * The first pair (in reading order) that can be linked now, or null.
         */
        @JvmStatic
        fun findLinkablePair(board: Array<IntArray>): Pair<LGBlockPoint, LGBlockPoint>? {
            return firstEqualPair(board) { p, q -> findLinkPath(board, p, q) != null }
        }

        /**
         * The first pair (in reading order) of equal tiles, wherever they are, or null.
         */
        @JvmStatic
        fun findEqualPair(board: Array<IntArray>): Pair<LGBlockPoint, LGBlockPoint>? {
            return firstEqualPair(board) { _, _ -> true }
        }

        private fun firstEqualPair(
            board: Array<IntArray>,
            accept: (LGBlockPoint, LGBlockPoint) -> Boolean
        ): Pair<LGBlockPoint, LGBlockPoint>? {
            val tiles = tilesOf(board)
            for (i in tiles.indices) {
                for (j in i + 1 until tiles.size) {
                    // Tiles come from tilesOf in reading order, so the i < j scan returns the
                    // earliest first tile and then its earliest partner.
                    if (flagAt(board, tiles[i]) == flagAt(board, tiles[j]) && accept(tiles[i], tiles[j])) {
                        return Pair(tiles[i], tiles[j])
                    }
                }
            }
            return null
        }

        /**
         * The link rule: two different cells holding equal tiles are linked by a path of at most three
         * straight segments (two turns) whose other cells are empty; the ring just outside the board
         * counts as empty. Returns the path's points (start, turns, end), the shortest of those
         * found, or null when there is none.
         */
        @JvmStatic
        fun findLinkPath(board: Array<IntArray>, from: LGBlockPoint, to: LGBlockPoint): List<LGBlockPoint>? {
            // A tile cannot link to itself, and points off the board never link.
            if (from == to || !isOnBoard(board, from.row, from.column) || !isOnBoard(board, to.row, to.column)) {
                return null
            }
            val flag = flagAt(board, from)
            if (flag == 0 || flag != flagAt(board, to)) {
                return null
            }
            // Zero turns: a straight line between two aligned tiles with every cell between them
            // empty.
            if (isLineClear(board, from, to)) {
                return listOf(from, to)
            }
            // One turn is tried before two turns, so a shorter-turn path always wins over a
            // two-turn one.
            oneTurn(board, from, to)?.let {
                return listOf(from, it, to)
            }
            var best: List<LGBlockPoint>? = null
            var bestLength = Int.MAX_VALUE
            // Two turns: walk outward from `from` in each direction over empty cells, taking each
            // as the first turn, then ask oneTurn for the rest of the route to `to`.
            for (direction in DIRECTIONS) {
                var row = from.row + direction[0]
                var column = from.column + direction[1]
                // isInRing lets the walk go one cell past the edge, and isEmpty counts those cells
                // as empty, so paths can run around the outside of the board.
                while (isInRing(board, row, column) && isEmpty(board, row, column)) {
                    val turn = LGBlockPoint(row, column)
                    val corner = oneTurn(board, turn, to)
                    if (corner != null) {
                        // Manhattan length of the three segments; among two-turn paths the first
                        // one found with the smallest length is kept.
                        val length = distance(from, turn) + distance(turn, corner) + distance(corner, to)
                        if (length < bestLength) {
                            best = listOf(from, turn, corner, to)
                            bestLength = length
                        }
                    }
                    row += direction[0]
                    column += direction[1]
                }
            }
            return best
        }

        private fun tilesOf(board: Array<IntArray>): List<LGBlockPoint> {
            val tiles = ArrayList<LGBlockPoint>()
            for (row in board.indices) {
                for (column in board[row].indices) {
                    if (board[row][column] != 0) {
                        tiles.add(LGBlockPoint(row, column))
                    }
                }
            }
            return tiles
        }

        /**
         * The corner joining p and q with one turn, when it and both segments are free.
         */
        private fun oneTurn(board: Array<IntArray>, p: LGBlockPoint, q: LGBlockPoint): LGBlockPoint? {
            // The two corners of the rectangle that p and q span; the first usable one is
            // returned.
            for (corner in arrayOf(LGBlockPoint(p.row, q.column), LGBlockPoint(q.row, p.column))) {
                // The corner must itself be empty, unlike p and q, which are the tiles being
                // linked.
                if (corner != p && corner != q && isEmpty(board, corner.row, corner.column) &&
                    isLineClear(board, p, corner) && isLineClear(board, corner, q)
                ) {
                    return corner
                }
            }
            return null
        }

        /**
         * True when p and q share a row or a column and every cell strictly between them is empty.
         */
        private fun isLineClear(board: Array<IntArray>, p: LGBlockPoint, q: LGBlockPoint): Boolean {
            if (p.row == q.row) {
                // until leaves out both end cells, so neighbouring cells are always clear.
                for (column in minOf(p.column, q.column) + 1 until maxOf(p.column, q.column)) {
                    if (!isEmpty(board, p.row, column)) {
                        return false
                    }
                }
                return true
            }
            if (p.column == q.column) {
                for (row in minOf(p.row, q.row) + 1 until maxOf(p.row, q.row)) {
                    if (!isEmpty(board, row, p.column)) {
                        return false
                    }
                }
                return true
            }
            // Points on neither the same row nor the same column cannot be joined by one segment.
            return false
        }

        private fun distance(p: LGBlockPoint, q: LGBlockPoint): Int {
            return abs(p.row - q.row) + abs(p.column - q.column)
        }

        private fun isOnBoard(board: Array<IntArray>, row: Int, column: Int): Boolean {
            return row >= 0 && row < board.size && column >= 0 && column < board[row].size
        }

        private fun isInRing(board: Array<IntArray>, row: Int, column: Int): Boolean {
            // The ring is sized by row 0, which assumes all rows have the same width.
            val columns = if (board.isEmpty()) 0 else board[0].size
            return row >= -1 && row <= board.size && column >= -1 && column <= columns
        }

        private fun isEmpty(board: Array<IntArray>, row: Int, column: Int): Boolean {
            // Any cell off the board counts as empty, which is what makes the outer ring usable as
            // a path.
            return !isOnBoard(board, row, column) || board[row][column] == 0
        }

        private fun flagAt(board: Array<IntArray>, point: LGBlockPoint): Int {
            return if (isOnBoard(board, point.row, point.column)) board[point.row][point.column] else 0
        }
    }
}
