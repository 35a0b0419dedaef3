/*
 * Checks the tile-linking rules on small hand-made boards through LinkManager's static functions,
 * with no Android runtime involved. findLinkPath returns either the end points and corner points
 * of a route with at most two turns, or null. Boards are written as rows of letters and turned
 * into ints, so equal letters are equal kinds and 0 is an empty cell. A route may leave the board
 * through a ring one cell outside it, shown as row or column -1. The last test generates seeded
 * random boards at each mode's size and checks pairing, that a move exists, and shuffling.
 */
package com.evvetec.constellation

import com.evvetec.constellation.game.LGConstant
import com.evvetec.constellation.game.LinkManager
import com.evvetec.constellation.game.data.LGBlockPoint
import com.evvetec.constellation.repository.model.LGLevelMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

/**
 * The link rules: when two tiles link, through LinkManager's pure functions, and the board
 * that the game and the props rest on (always pairs, always a move).
 */
class LinkRuleTest {

    /** A board from rows of letters: equal letters are equal tiles, '.' an empty cell. */
    private fun board(vararg rows: String) =
        Array(rows.size) { r -> IntArray(rows[r].length) { c -> if (rows[r][c] == '.') 0 else rows[r][c] - 'A' + 1 } }

    private fun p(row: Int, column: Int) = LGBlockPoint(row, column)

    private fun path(board: Array<IntArray>, from: LGBlockPoint, to: LGBlockPoint) = LinkManager.findLinkPath(board, from, to)

    @Test
    fun straightLines() {
        // Each pair is either adjacent or joined across empty cells in one row or column, so each
        // path holds only its two end points, in from-to order.
        val b = board(
            "A.AB",
            "CDEB",
            "C.FF"
        )
        assertEquals(listOf(p(0, 0), p(0, 2)), path(b, p(0, 0), p(0, 2)))
        assertEquals(listOf(p(0, 3), p(1, 3)), path(b, p(0, 3), p(1, 3)))
        assertEquals(listOf(p(2, 3), p(2, 2)), path(b, p(2, 3), p(2, 2)))
        assertEquals(listOf(p(1, 0), p(2, 0)), path(b, p(1, 0), p(2, 0)))
    }

    @Test
    fun oneTurn() {
        val b = board(
            "A..",
            "BCA",
            "DEF"
        )
        // From A at (0,0), the path runs along the empty top row to (0,2), then down to (1,2),
        // which is one turn.
        assertEquals(listOf(p(0, 0), p(0, 2), p(1, 2)), path(b, p(0, 0), p(1, 2)))
    }

    @Test
    fun twoTurnsInside() {
        val b = board(
            "A.B",
            "C.D",
            "E.A"
        )
        // The path goes right into the empty column 1, down it to row 2, then right to the A,
        // which is two turns.
        assertEquals(listOf(p(0, 0), p(0, 1), p(2, 1), p(2, 2)), path(b, p(0, 0), p(2, 2)))
    }

    @Test
    fun aroundTheEdgeThroughTheOuterRing() {
        val top = board(
            "ABA",
            "CDE",
            "FGC"
        )
        // B sits between the two top As, so the route climbs to row -1, runs along it and comes
        // back down.
        assertEquals(listOf(p(0, 0), p(-1, 0), p(-1, 2), p(0, 2)), path(top, p(0, 0), p(0, 2)))
        // The Cs: out left, along the bottom ring and up would be three turns.
        assertNull(path(top, p(1, 0), p(2, 2)))

        val left = board(
            "AB",
            "CD",
            "AE"
        )
        // C blocks column 0 between the As, so the route steps out to column -1 and returns.
        assertEquals(listOf(p(0, 0), p(0, -1), p(2, -1), p(2, 0)), path(left, p(0, 0), p(2, 0)))
    }

    @Test
    fun blockedDifferentOrSameCellRefused() {
        val b = board(
            "BCDE",
            "FAGA",
            "HIJK"
        )
        assertNull(path(b, p(1, 1), p(1, 3)))
        // B and C are adjacent but of different kinds.
        assertNull(path(b, p(0, 0), p(0, 1)))
        // A cell cannot link to itself.
        assertNull(path(b, p(0, 0), p(0, 0)))
        // A point outside the board is not a tile.
        assertNull(path(b, p(1, 1), p(-1, 1)))
        // The props: fight finds no linkable pair here, bomb still finds the equal pair.
        assertNull(LinkManager.findLinkablePair(b))
        // findEqualPair looks only at equal kinds, not at reachability, so it still returns the
        // two walled-in As.
        assertEquals(Pair(p(1, 1), p(1, 3)), LinkManager.findEqualPair(b))
    }

    @Test
    fun threeTurnsRefused() {
        // The only free way from A to A is right, down, right, down: three turns.
        val b = board(
            "BCDEF",
            "GA.HI",
            "JK..L",
            "MNOAP",
            "QRSTU"
        )
        assertNull(path(b, p(1, 1), p(3, 3)))
        b[1][3] = 0 // opening H makes it one turn
        // With H cleared, row 1 is free from A to column 3, and column 3 leads down through the
        // empty (2,3) to the A at (3,3).
        assertEquals(listOf(p(1, 1), p(1, 3), p(3, 3)), path(b, p(1, 1), p(3, 3)))
    }

    @Test
    fun boardIsAlwaysPairsWithAMove() {
        // A fixed seed makes the twenty boards per mode the same on every run.
        val random = Random(7)
        for (mode in LGLevelMode.values()) {
            val size = LGConstant.getBoardSize(mode)
            repeat(20) {
                val b = LinkManager.createBoard(size.rows, size.columns, size.kinds, random)
                assertEquals(size.rows, b.size)
                assertTrue(b.all { it.size == size.columns })
                // Counts how often each value appears. Keys limited to 1..kinds mean a fresh board
                // has no empty cells, and even counts mean every tile has a partner.
                val counts = b.flatMap { it.toList() }.groupingBy { it }.eachCount()
                assertTrue(counts.keys.all { it in 1..size.kinds })
                assertTrue(counts.values.all { it % 2 == 0 })
                // At least one pair must be linkable on a new board.
                assertNotNull(LinkManager.findLinkablePair(b))

                // A shuffle (the refresh prop) keeps the empty cells empty and the tiles the same.
                b[0][0] = 0
                b[size.rows - 1][size.columns - 1] = 0
                // Sorting the flattened cells compares the tiles as a multiset, including the two
                // zeros, before and after the shuffle.
                val before = b.flatMap { it.toList() }.sorted()
                LinkManager.shuffleBoard(b, random)
                assertEquals(before, b.flatMap { it.toList() }.sorted())
                // The emptied corners must still be 0 after shuffleBoard.
                assertEquals(0, b[0][0])
                assertEquals(0, b[size.rows - 1][size.columns - 1])
            }
        }
    }
}
