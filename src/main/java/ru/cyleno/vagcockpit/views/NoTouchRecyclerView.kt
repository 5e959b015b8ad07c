/*
 * A RecyclerView that reports the start of every touch gesture through an optional callback, while
 * still handling the touch as usual.
 */
package ru.cyleno.vagcockpit.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    var onTouchDown: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Fires before the RecyclerView sees the event and does not consume it, so scrolling and
        // clicks still work.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onTouchDown?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }
}
