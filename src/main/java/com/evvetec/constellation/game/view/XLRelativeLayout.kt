/*
 * Draws a polyline over the board's children after they are drawn, and erases it again on a timer.
 * showLinkLine stores the points and posts clearLink, dispatchDraw strokes whatever points are
 * stored, and clearLink empties them and redraws.
 */
package com.evvetec.constellation.game.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.evvetec.constellation.R
import com.evvetec.constellation.game.LGConstant

/**
 * Board container: holds the AnimalViews and draws the path of a link over them for a moment.
 */
class XLRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val linkPoints = ArrayList<PointF>()
    private val linkPath = Path()
    private val linkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // This is 4 dp in pixels, for example 12 px at density 3.
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = ContextCompat.getColor(context, R.color.lg_game_link_line)
    }
    private val clearLink = Runnable {
        linkPoints.clear()
        invalidate()
    }

    /**
     * The points (in this view's pixels) of the path drawn now; empty when none is shown.
     */
    val linkLine: List<PointF>
        get() = linkPoints

    /**
     * Draws a line through points and clears it after LGConstant.LINK_LINE_DURATION.
     */
    fun showLinkLine(points: List<PointF>) {
        // A pending clear is cancelled first, so a line shown before an earlier one expired still
        // gets its full duration.
        removeCallbacks(clearLink)
        linkPoints.clear()
        linkPoints.addAll(points)
        invalidate()
        postDelayed(clearLink, LGConstant.LINK_LINE_DURATION)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The children draw first, so the line lies over them.
        super.dispatchDraw(canvas)
        // A single point would give no visible segment, and an empty list means no line is shown.
        if (linkPoints.size < 2) {
            return
        }
        // The one Path is reset and reused on every frame instead of being allocated again.
        linkPath.reset()
        linkPath.moveTo(linkPoints[0].x, linkPoints[0].y)
        for (i in 1 until linkPoints.size) {
            linkPath.lineTo(linkPoints[i].x, linkPoints[i].y)
        }
        canvas.drawPath(linkPath, linkPaint)
    }

    override fun onDetachedFromWindow() {
        // Drops the pending clear so it does not run on a detached view.
        removeCallbacks(clearLink)
        super.onDetachedFromWindow()
    }
}
