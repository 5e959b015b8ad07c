/*
 * A gauge made of a background image and two arrow images stacked in a FrameLayout. Each arrow
 * maps a speed in its own integer speed range onto its own angle range and is shown as that angle
 * plus 90 degrees of rotation. Ranges, images and start speeds come from XML attributes and can
 * later be changed by the update methods. Arrows move either at once through the set methods or
 * through a ValueAnimator that commits the stored speed when the animation ends. The primary and
 * secondary arrows follow the same math but use different rules for animation.
 */
package ru.cyleno.vagcockpit.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import ru.cyleno.vagcockpit.R

class SpeedometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These defaults apply only when an XML attribute is missing; the angle fields themselves
     * start at 0.
     */
    companion object {
        private const val DEFAULT_MIN_SPEED = 0
        private const val DEFAULT_MAX_SPEED = 100
        private const val DEFAULT_MIN_ANGLE = 0
        private const val DEFAULT_MAX_ANGLE = 180

        /**
         * Default duration in milliseconds for both animate methods.
         */
        const val DEFAULT_ANIMATION_DURATION = 50L

        private const val SHOW_SECONDARY_ARROW = false
    }

    private val bgImageView: ImageView
    private val primaryArrowImageView: ImageView
    private val secondaryArrowImageView: ImageView

    /**
     * Kept so that updateImages can re-apply all three drawables at once.
     */
    private var bgImage: Drawable? = null
    private var primaryArrowImage: Drawable? = null
    private var secondaryArrowImage: Drawable? = null

    /**
     * Angles in degrees. Without attributes they stay 0 and 0, so the delta is 0 and every speed
     * gives a rotation of 90 until updatePrimaryMinMaxAngle is called.
     */
    private var primaryMinAngle: Int = 0
    private var primaryMaxAngle: Int = 0
    private val primaryDeltaAngle: Int
        get() = primaryMaxAngle - primaryMinAngle
    private var secondaryMinAngle: Int = 0
    private var secondaryMaxAngle: Int = 0
    private val secondaryDeltaAngle: Int
        get() = secondaryMaxAngle - secondaryMinAngle

    /**
     * The speed delta is a divisor in the angle formula. updatePrimaryMinMaxSpeed rejects any
     * range where min is not below max.
     */
    private var primaryMinSpeed: Int = DEFAULT_MIN_SPEED
    private var primaryMaxSpeed: Int = DEFAULT_MAX_SPEED
    private val primaryDeltaSpeed: Int
        get() = primaryMaxSpeed - primaryMinSpeed
    private var secondaryMinSpeed: Int = DEFAULT_MIN_SPEED
    private var secondaryMaxSpeed: Int = DEFAULT_MAX_SPEED
    private val secondaryDeltaSpeed: Int
        get() = secondaryMaxSpeed - secondaryMinSpeed

    /**
     * The last committed speed, clamped by the setters. While an animation runs, it still holds
     * the speed from before the animation.
     */
    private var primaryCurrentSpeed: Int = 0
    private var secondaryCurrentSpeed: Int = 0

    private var primaryArrowAnimator: Animator? = null
    private var secondaryArrowAnimator: Animator? = null
    /**
     * Starts true but is overwritten from XML (default false). The arrow's visibility changes only
     * through setDrawSecondaryArrow.
     */
    private var drawSecondaryArrow: Boolean = true

    init {
        inflate(context, R.layout.speedometer_layout, this)
        bgImageView = findViewById(R.id.image_bg)
        primaryArrowImageView = findViewById(R.id.image_primary_arrow)
        secondaryArrowImageView = findViewById(R.id.image_secondary_arrow)

        // Ranges and speeds must be set before the first update calls below, so the rotation math
        // uses the XML values.
        initAttributeSet(context, attrs)
        // Needed because initAttributeSet assigns secondaryArrowImage without calling
        // updateImages.
        updateImages()

        // Places both arrows at their current speeds without animation.
        updatePrimaryCurrentSpeed()
        updateSecondaryCurrentSpeed()
    }

    fun getDrawSecondaryArrow(): Boolean = drawSecondaryArrow

    fun setDrawSecondaryArrow(value: Boolean) {
        drawSecondaryArrow = value
        secondaryArrowImageView.visibility = if (drawSecondaryArrow) View.VISIBLE else View.GONE
    }

    fun getBgImage(): Drawable? = bgImage

    fun setBgImage(value: Drawable?) {
        bgImage = value
        updateImages()
    }

    fun getPrimaryArrowImage(): Drawable? = primaryArrowImage

    fun setPrimaryArrowImage(value: Drawable?) {
        primaryArrowImage = value
        updateImages()
    }

    fun getPrimaryCurrentSpeed(): Int = primaryCurrentSpeed

    /**
     * Only clamps and stores the value; the arrow does not move. With range 0..100, 120 is stored
     * as 100 and -5 as 0.
     */
    fun setPrimaryCurrentSpeed(value: Int) {
        primaryCurrentSpeed = when {
            value < primaryMinSpeed -> primaryMinSpeed
            value > primaryMaxSpeed -> primaryMaxSpeed
            else -> value
        }
    }

    fun getSecondaryCurrentSpeed(): Int = secondaryCurrentSpeed

    fun setSecondaryCurrentSpeed(value: Int) {
        secondaryCurrentSpeed = when {
            value < secondaryMinSpeed -> secondaryMinSpeed
            value > secondaryMaxSpeed -> secondaryMaxSpeed
            else -> value
        }
    }

    fun updateBgAlpha(alpha: Float) {
        bgImageView.alpha = alpha
    }

    fun updateSecondaryArrowAlpha(alpha: Float) {
        secondaryArrowImageView.alpha = alpha
    }

    /**
     * Stores the new angles without redrawing; they take effect at the next update or animation.
     */
    fun updatePrimaryMinMaxAngle(min: Int, max: Int) {
        primaryMinAngle = min
        primaryMaxAngle = max
    }

    fun updateSecondaryMinMaxAngle(min: Int, max: Int) {
        secondaryMinAngle = min
        secondaryMaxAngle = max
    }

    /**
     * Requiring min < max keeps the speed delta positive, so the division never hits zero.
     */
    fun updatePrimaryMinMaxSpeed(min: Int, max: Int) {
        if (min > max || min == max) {
            throw IllegalArgumentException("Min speed must be less than max speed")
        }
        primaryMinSpeed = min
        primaryMaxSpeed = max
        // Re-clamps the current speed to the new range, then redraws. With current speed 80, new
        // range 0..60 and angles 0..180, the speed becomes 60, the angle 60*180/60 = 180 and the
        // rotation 270.
        setPrimaryCurrentSpeed(primaryCurrentSpeed)
        updatePrimaryCurrentSpeed()
    }

    fun updateSecondaryMinMaxSpeed(min: Int, max: Int) {
        if (min > max || min == max) {
            throw IllegalArgumentException("Min speed must be less than max speed")
        }
        secondaryMinSpeed = min
        secondaryMaxSpeed = max
        setSecondaryCurrentSpeed(secondaryCurrentSpeed)
        updateSecondaryCurrentSpeed()
    }

    fun animatePrimarySpeed(speed: Int, duration: Long = DEFAULT_ANIMATION_DURATION, interpolator: Interpolator = LinearInterpolator()) {
        val currentVisibility = visibility
        // While hidden, the call is dropped and the stored speed is not updated either; the
        // secondary arrow behaves differently.
        if (currentVisibility == INVISIBLE || currentVisibility == GONE) {
            return
        }

        // Compares with the raw argument, so an out-of-range request still animates, to the
        // clamped end angle.
        if (primaryCurrentSpeed == speed) {
            return
        }

        // New targets are ignored while a sweep is running, so the arrow always finishes its
        // current move first.
        if (primaryArrowAnimator?.isRunning == true) {
            return
        }

        // Here the animator is null or already finished, so this only clears the reference.
        cancelPrimaryAnimation()
        // Starts from the arrow's actual rotation, not from the angle of the stored speed.
        val startAngle = primaryArrowImageView.rotation
        // Integer math, with multiplication before division. With range 0..100 and angles 0..180,
        // speed 33 gives 5940/100 = 59, so the end rotation is 149.
        val newAngle = (speed.coerceAtLeast(primaryMinSpeed).coerceAtMost(primaryMaxSpeed) - primaryMinSpeed) * primaryDeltaAngle / primaryDeltaSpeed + primaryMinAngle
        val endAngle = newAngle + 90F
        primaryArrowAnimator = ValueAnimator.ofFloat(startAngle, endAngle).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener {
                primaryArrowImageView.rotation = it.animatedValue as Float
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // The new speed is committed only here, so getPrimaryCurrentSpeed returns the
                    // old value during the sweep.
                    setPrimaryCurrentSpeed(speed)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })

            start()
        }
    }

    /**
     * Unlike the primary arrow, a running animation is cancelled and replaced, and the new one
     * starts from wherever the arrow is mid-sweep.
     */
    fun animateSecondarySpeed(speed: Int, duration: Long = DEFAULT_ANIMATION_DURATION, interpolator: Interpolator = DecelerateInterpolator()) {
        if (secondaryCurrentSpeed == speed) {
            return
        }

        val currentVisibility = visibility
        // While hidden, the arrow jumps straight to the new speed, so it is correct when shown
        // again.
        if (currentVisibility == INVISIBLE || currentVisibility == GONE) {
            setSecondaryCurrentSpeed(speed)
            updateSecondaryCurrentSpeed()
            return
        }

        // ValueAnimator.cancel() also delivers onAnimationEnd, so the superseded target is stored
        // as the current speed before the new sweep starts.
        cancelSecondaryAnimation()
        val startAngle = secondaryArrowImageView.rotation
        val newAngle = (speed.coerceAtLeast(secondaryMinSpeed).coerceAtMost(secondaryMaxSpeed) - secondaryMinSpeed) * secondaryDeltaAngle / secondaryDeltaSpeed + secondaryMinAngle
        val endAngle = newAngle + 90F
        secondaryArrowAnimator = ValueAnimator.ofFloat(startAngle, endAngle).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener {
                secondaryArrowImageView.rotation = it.animatedValue as Float
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    setSecondaryCurrentSpeed(speed)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })

            start()
        }
    }

    /**
     * Moves the arrow at once. A running primary animation is not cancelled, so its listener keeps
     * setting the rotation until it ends.
     */
    fun setPrimarySpeed(speed: Int) {
        if (primaryCurrentSpeed == speed) {
            return
        }

        setPrimaryCurrentSpeed(speed)
        updatePrimaryCurrentSpeed()
    }

    fun setSecondarySpeed(speed: Int) {
        if (secondaryCurrentSpeed == speed) {
            return
        }

        setSecondaryCurrentSpeed(speed)
        updateSecondaryCurrentSpeed()
    }

    /**
     * Without attrs, every field keeps its initializer.
     */
    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        // Uses defStyleAttr 0, not the constructor's defStyleAttr.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SpeedometerView, 0, 0)

        setBgImage(array.getDrawable(R.styleable.SpeedometerView_bg_image))
        setPrimaryArrowImage(array.getDrawable(R.styleable.SpeedometerView_primary_arrow_image))
        // Assigned directly; the init block's updateImages call applies it.
        secondaryArrowImage = array.getDrawable(R.styleable.SpeedometerView_secondary_arrow_image)

        primaryMinAngle = array.getInteger(R.styleable.SpeedometerView_primary_min_angle, DEFAULT_MIN_ANGLE)
        primaryMaxAngle = array.getInteger(R.styleable.SpeedometerView_primary_max_angle, DEFAULT_MAX_ANGLE)
        secondaryMinAngle = array.getInteger(R.styleable.SpeedometerView_secondary_min_angle, DEFAULT_MIN_ANGLE)
        secondaryMaxAngle = array.getInteger(R.styleable.SpeedometerView_secondary_max_angle, DEFAULT_MAX_ANGLE)

        primaryMinSpeed = array.getInteger(R.styleable.SpeedometerView_primary_min_speed, DEFAULT_MIN_SPEED)
        primaryMaxSpeed = array.getInteger(R.styleable.SpeedometerView_primary_max_speed, DEFAULT_MAX_SPEED)
        secondaryMinSpeed = array.getInteger(R.styleable.SpeedometerView_secondary_min_speed, DEFAULT_MIN_SPEED)
        secondaryMaxSpeed = array.getInteger(R.styleable.SpeedometerView_secondary_max_speed, DEFAULT_MAX_SPEED)

        // When the attribute is absent, the speed defaults to the range minimum. It is clamped
        // against the ranges read just above.
        setPrimaryCurrentSpeed(array.getInteger(R.styleable.SpeedometerView_primary_speed, primaryMinSpeed))
        setSecondaryCurrentSpeed(array.getInteger(R.styleable.SpeedometerView_secondary_speed, secondaryMinSpeed))

        // The arrow is hidden unless the XML asks for it.
        setDrawSecondaryArrow(array.getBoolean(R.styleable.SpeedometerView_show_secondary_arrow, SHOW_SECONDARY_ARROW))

        array.recycle()
    }

    private fun updateImages() {
        bgImageView.setImageDrawable(bgImage)
        primaryArrowImageView.setImageDrawable(primaryArrowImage)
        secondaryArrowImageView.setImageDrawable(secondaryArrowImage)
    }

    private fun cancelPrimaryAnimation() {
        primaryArrowAnimator?.cancel()
        primaryArrowAnimator = null
    }

    private fun cancelSecondaryAnimation() {
        secondaryArrowAnimator?.cancel()
        secondaryArrowAnimator = null
    }

    /**
     * With range 0..100 and angles 0..180, speed 50 gives (50-0)*180/100+0 = 90, so the rotation
     * is 180; the minimum speed gives rotation 90.
     */
    private fun updatePrimaryCurrentSpeed() {
        val newAngle = (primaryCurrentSpeed - primaryMinSpeed) * primaryDeltaAngle / primaryDeltaSpeed + primaryMinAngle
        primaryArrowImageView.rotation = newAngle + 90F
    }

    /**
     * Same mapping as the primary arrow, using the secondary ranges.
     */
    private fun updateSecondaryCurrentSpeed() {
        val newAngle = (secondaryCurrentSpeed - secondaryMinSpeed) * secondaryDeltaAngle / secondaryDeltaSpeed + secondaryMinAngle
        secondaryArrowImageView.rotation = newAngle + 90F
    }
}
