/*
 * Builds a vertical side toolbar with a top button, a title and a bottom button, bound through
 * view binding onto a layout inflated into itself. XML attributes set the title, written one
 * character per line, and the icons of both buttons. Later calls change the title, the click
 * handlers and whether the bottom button is shown.
 */
package ru.cyleno.vagcockpit.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.VerticalToolbarBinding
import ru.cyleno.vagcockpit.utils.onClick

class VerticalToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: VerticalToolbarBinding

    init {
        inflate(context, R.layout.vertical_toolbar, this)
        binding = VerticalToolbarBinding.bind(this)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.cockpit_primary))

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.VerticalToolbar)

            var text = a.getString(R.styleable.VerticalToolbar_title)
            val topIcon = a.getDrawable(R.styleable.VerticalToolbar_navigationIcon)
            val bottomIcon = a.getDrawable(R.styleable.VerticalToolbar_bottomIcon)

            // Put each character of the title on its own line
            text = text
                ?.takeIf { it.isNotBlank() }
                ?.map { "$it\n" }
                ?.reduce { acc, s -> acc + s }

            a.recycle()

            // For a title of "ABC" the chain above yields "A\nB\nC\n", with a trailing newline. A
            // null or blank title becomes null, which also keeps reduce away from an empty list.
            this.setTitle(text)
            binding.btnTop.setImageDrawable(topIcon)
            binding.btnBottom.setImageDrawable(bottomIcon)
        }
    }

    /**
     * A title set from a resource here is shown as written, not split into one character per line.
     */
    fun setTitle(@StringRes resId: Int) {
        this.setTitle(resources.getString(resId))
    }

    fun setTitle(text: CharSequence?) {
        binding.title.text = text
    }

    fun setOnTopButtonClickListener(onClick: () -> Unit) {
        binding.btnTop.onClick(onClick)
    }

    fun setOnBottomButtonClickListener(onClick: () -> Unit) {
        binding.btnBottom.onClick(onClick)
    }

    fun setBottomButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.btnBottom.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button frees its space in the layout.
            binding.btnBottom.visibility = View.GONE
        }
    }
}
