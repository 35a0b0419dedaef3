package com.evvetec.constellation.game.data

/**
 * One board cell. Row -1 and row == rows (column -1 and column == columns) are the empty ring just
 * outside the board, which link paths may pass through.
 */
data class LGBlockPoint(val row: Int, val column: Int)
