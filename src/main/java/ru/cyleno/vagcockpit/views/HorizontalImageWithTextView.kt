/*
 * A horizontal row of one icon and one text label. The child views come from an inflated layout
 * and are centred vertically in this LinearLayout. When the view is built from XML, the text, the
 * drawable, the icon size, the tint and the gap before the text are read from attributes, with
 * resource defaults. Setting a non-null click listener also gives the row the theme's selectable
 * background. The public setters pass straight through to the two child views.
 */
package ru.cyleno.vagcockpit.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.cyleno.vagcockpit.R

class HorizontalImageWithTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val textView: TextView

    init {
        // Inflating with this as root adds the layout's children to this view, so it must run
        // before the findViewById lookups below.
        inflate(context, R.layout.horizontal_icon_with_text, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        imageView = findViewById(R.id.image)
        textView = findViewById(R.id.text)

        // A view created in code (attrs null) keeps the inflated layout's own icon size and text
        // margin and gets no tint from this block.
        if (attrs != null) {
            val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalImageWithTextView)
            setText(typeArray.getString(R.styleable.HorizontalImageWithTextView_android_text))
            setImageDrawable(typeArray.getDrawable(R.styleable.HorizontalImageWithTextView_android_src))
            // Each getter falls back to the given resource value when the attribute is absent from
            // the XML.
            val iconSize = typeArray.getDimensionPixelSize(R.styleable.HorizontalImageWithTextView_horizontal_imageSize, resources.getDimensionPixelSize(R.dimen.icon_size))
            val iconTint = typeArray.getColor(R.styleable.HorizontalImageWithTextView_android_tint, ContextCompat.getColor(context, R.color.icon_tint))
            val horizontalMargin = typeArray.getDimensionPixelSize(R.styleable.HorizontalImageWithTextView_horizontal_textMargin, resources.getDimensionPixelSize(R.dimen.standard))

            imageView.layoutParams = imageView.layoutParams.apply {
                width = iconSize
                height = iconSize
            }

            // The left margin of the text is the gap between icon and label.
            textView.layoutParams = (textView.layoutParams as LayoutParams).apply {
                leftMargin = horizontalMargin
            }

            imageView.imageTintList = ColorStateList.valueOf(iconTint)
            // Recycled only after every value has been read, since the array must not be touched
            // afterwards.
            typeArray.recycle()
        }
    }

    /**
     * A null listener only clears the click handler; a background set by an earlier non-null call
     * stays in place.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        if (listener == null) {
            return
        }

        val outValue = TypedValue()
        // With resolveRefs true, resourceId is the drawable that the theme's
        // selectableItemBackground points to.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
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
