/*
 * Frame layout that inflates a background image, a numerator text and a main text into itself,
 * then fills them from XML attributes. The init block reads and recycles the styled attributes
 * before inflating, so the values wait in locals until the child views exist. The public setters
 * are the same calls init uses, so XML setup and later runtime changes go through one path.
 */
package com.dorrarex.uikit2.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dorrarex.uikit2.R

/**
 * View for displaying bullet points taking into account the difference in
 * the size of elements.
 */
class NumeratedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // <editor-fold desc="Fields" defaultstate="collapsed">
    /** ImageView for number background */
    val ivImage: ImageView

    /** TextView which contains number (that's how we call it) */
    val tvNumber: TextView

    /** Main TextView which contains main description */
    val tvText: TextView
    // </editor-fold>

    init {
        // region Obtain custom attributes
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.NumeratedTextView,
            0,
            0
        )

        // A result of 0 means the attribute is absent; the setter call below is skipped then,
        // leaving whatever image the inflated layout defines.
        val numeratorBackgroundResId = styledAttributes.getResourceId(
            R.styleable.NumeratedTextView_numeratorBackgroundSrc,
            0
        )

        // A missing attribute becomes an empty string, so the numerator text is always set,
        // replacing any text from the layout.
        val numeratorText = styledAttributes.getString(
            R.styleable.NumeratedTextView_numeratorText
        ) ?: ""

        // -1 marks the color as unset and is mapped to null, so the color setter below runs only
        // when a color was supplied.
        val numeratorTextColor = styledAttributes
            .getColor(R.styleable.NumeratedTextView_numeratorTextColor, -1)
            .takeIf { it != -1 }

        // As with the numerator, an absent main text becomes an empty string and still overwrites
        // the layout's text.
        val mainText = styledAttributes.getString(R.styleable.NumeratedTextView_mainText) ?: ""

        styledAttributes.recycle()
        // endregion

        LayoutInflater.from(context).inflate(R.layout.layout_numerated_text_view, this, true)
        // The inflate call above attaches the layout to this view, so these lookups find its
        // children; each is forced non-null and throws if an id is missing.
        ivImage = findViewById<ImageView>(R.id.layout_numerated_text_view_image_view)!!
        tvNumber = findViewById<TextView>(R.id.layout_numerated_text_view_number)!!
        tvText = findViewById<TextView>(R.id.layout_numerated_text_view_text)!!

        if (numeratorBackgroundResId != 0) setNumeratorBackgroundImage(numeratorBackgroundResId)
        setNumeratorText(numeratorText)
        numeratorTextColor?.let { setNumeratorTextColor(it) }
        setMainText(mainText)
    }

    fun setMainText(text: String) {
        tvText.text = text
    }

    fun setNumeratorBackgroundImage(@DrawableRes resId: Int) {
        val background = ContextCompat.getDrawable(context, resId)
        ivImage.setImageDrawable(background)
    }

    fun setNumeratorText(text: String) {
        tvNumber.text = text
    }

    fun setNumeratorTextColor(@ColorInt color: Int) {
        tvNumber.setTextColor(color)
    }
}
