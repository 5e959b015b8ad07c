/*
 * Wraps common Android view chores in extension functions: click and checked-change listeners that
 * drop the unused view argument, hiding the soft keyboard, an orientation check, and property
 * animations that share an accelerate-decelerate interpolator and the
 * Constants.DEFAULT_ANIMATION_DURATION length. The functions keep no state of their own and can be
 * called in any order, and each animation call starts a new run on the view's
 * ViewPropertyAnimator.
 */
package ru.cyleno.vagcockpit.utils

import android.content.res.Configuration
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import ru.cyleno.vagcockpit.domain.Constants

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.onLongClick(action: () -> Unit) {
    setOnLongClickListener {
        action()
        // Returning true marks the long click as consumed, so no regular click follows it.
        true
    }
}

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(InputMethodManager::class.java)
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.animatedRotate(degree: Float) {
    animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .rotation(degree)
        .setDuration(Constants.DEFAULT_ANIMATION_DURATION)
        .start()
}

fun View.animatedAlpha(
    alpha: Float,
    doOnEnd: ((View) -> Unit) = {},
    doOnStart: ((View) -> Unit) = {},
    builder: ViewPropertyAnimator.() -> Unit = {},
) {
    // Skips the animation, and with it both callbacks, when the view already has the target alpha.
    if (alpha == this.alpha) return
    // The builder runs after the defaults, so it can override the duration, interpolator or
    // actions set here.
    animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .alpha(alpha)
        .withEndAction { doOnEnd(this) }
        .withStartAction { doOnStart(this) }
        .setDuration(Constants.DEFAULT_ANIMATION_DURATION)
        .apply { builder() }
        .start()
}

fun View.animatedTranslateY(translation: Float, builder: (ViewPropertyAnimator.() -> Unit)? = null) {
    animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .translationY(translation)
        .setDuration(Constants.DEFAULT_ANIMATION_DURATION)
        .apply { builder?.invoke(this) }
        .start()
}

fun View.animatedTranslateX(translation: Float) {
    animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .translationX(translation)
        .setDuration(Constants.DEFAULT_ANIMATION_DURATION)
        .start()
}

fun View.isPortraitOrientation(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun SwitchCompat.doOnCheckedChanged(action: (Boolean) -> Unit) {
    setOnCheckedChangeListener { _, isChecked -> action(isChecked) }
}

fun <VB : ViewBinding> VB.post(action: VB.() -> Unit) {
    // Queues the action on the root view's message queue, so it runs on the UI thread after
    // messages already queued there.
    root.post(Runnable {
        action()
    })
}
