/*
 * Builds a compound view that stacks an icon above a label by inflating a layout into itself and
 * keeping references to its image and text children. When XML attributes are present, they set the
 * label, the drawable, the icon size, the tint and the label's top margin; size, tint and margin
 * fall back to app resources. The public setters forward straight to the two children. Giving the
 * view a click listener also gives it the theme's selectable background.
 */
package ru.cyleno.vagcockpit.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import ru.cyleno.vagcockpit.R

class VerticalImageWithTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val imageView: ImageView
    private val textView: TextView

    init {
        inflate(context, R.layout.vertical_icon_with_text, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        imageView = findViewById(R.id.image)
        textView = findViewById(R.id.text)

        // When the view is created in code there is no AttributeSet, so none of the size, tint or
        // margin defaults below are applied and the inflated layout's own values stay.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.VerticalImageWithTextView)
            setText(a.getString(R.styleable.VerticalImageWithTextView_android_text))
            setImageDrawable(a.getDrawable(R.styleable.VerticalImageWithTextView_android_src))
            val iconSize = a.getDimensionPixelSize(
                R.styleable.VerticalImageWithTextView_vertical_imageSize,
                context.resources.getDimensionPixelSize(R.dimen.icon_size)
            )
            val iconTint = a.getColor(
                R.styleable.VerticalImageWithTextView_android_tint,
                ContextCompat.getColor(context, R.color.icon_tint)
            )
            val iconMargin = a.getDimensionPixelSize(
                R.styleable.VerticalImageWithTextView_vertical_textMargin,
                context.resources.getDimensionPixelSize(R.dimen.standard)
            )
            imageView.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            // The text's params are read as LinearLayout params, which carry topMargin, so this
            // margin sets the gap between icon and label.
            textView.updateLayoutParams<LayoutParams> {
                topMargin = iconMargin
            }

            imageView.imageTintList = ColorStateList.valueOf(iconTint)

            // Recycle only after every value has been read from the typed array.
            a.recycle()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        // Only a non-null listener sets the ripple background; passing null keeps whatever
        // background was set before.
        l?.also {
            val outValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground, outValue, true
            )
            this.setBackgroundResource(outValue.resourceId)
        }
    }

    fun setTextAppearance(@StyleRes resId: Int) {
        textView.setTextAppearance(resId)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setText(@StringRes stringId: Int) {
        textView.setText(stringId)
    }

    fun setImageResource(@DrawableRes drawableId: Int) {
        imageView.setImageResource(drawableId)
    }

    fun setImageDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
