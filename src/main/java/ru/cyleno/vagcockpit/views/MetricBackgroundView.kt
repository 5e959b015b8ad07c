/*
 * Draws the background of a metric tile as a rounded rectangle filled with the colour of bgState,
 * and outlines it with a fixed-colour stroke when showStroke is set. Changing either property
 * invalidates the view, so the next onDraw picks up the change.
 */
package ru.cyleno.vagcockpit.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.cyleno.vagcockpit.R

/**
 * The background of a metric tile: a rounded rectangle in the colour of its state, with an optional
 * stroke around it.
 */
class MetricBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    enum class BgState(val colorId: Int) {
        DEFAULT(R.color.item_solid_color),
        WARNING(R.color.warning_metric_color),
        CRITICAL(R.color.critical_metric_color)
    }

    var showStroke: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var bgState: BgState = BgState.DEFAULT
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Corner radius and stroke width are converted from dp to pixels once; at density 2.0, the 8
     * dp radius becomes 16 px.
     */
    private val cornerRadius = resources.displayMetrics.density * CORNER_RADIUS_DP
    private val rect = RectF()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * STROKE_WIDTH_DP
        color = ContextCompat.getColor(context, R.color.stroke_color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke width keeps the stroke, which is centred on the rectangle's
        // edge, inside the view; for example, a 2 dp stroke at density 3.0 is 6 px wide, so the
        // rectangle is inset 3 px on every side.
        val inset = strokePaint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        // The fill colour is resolved from bgState on every draw, and the fill uses the same
        // rectangle as the stroke, so turning the stroke on or off does not move the fill.
        fillPaint.color = ContextCompat.getColor(context, bgState.colorId)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        if (showStroke) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
    }

    private companion object {
        const val CORNER_RADIUS_DP = 8
        const val STROKE_WIDTH_DP = 2
    }
}
