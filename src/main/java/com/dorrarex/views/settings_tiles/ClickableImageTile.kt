/*
 * Deprecated settings tile that inflates an icon, a title and a clickable area into itself, styles
 * them from XML attributes, and sends click listeners to the clickable area instead of the whole
 * tile.
 */
package com.dorrarex.views.settings_tiles

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorrarex.core_ui.R

@Deprecated(message = "Use tiles from Ui-kit")
class ClickableImageTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clickableField: View
    private val tileTitle: TextView
    private val tileIcon: ImageView

    init {
        // With this view as the parent, inflate attaches the layout and returns this view, so the
        // lookups below search the inflated children; each is forced non-null.
        val root = inflate(context, R.layout.clickable_image_tile, this)
        val cardView = root.findViewById<View>(R.id.root_container)!!
        clickableField = root.findViewById<View>(R.id.clickable_field)!!
        tileTitle = root.findViewById<TextView>(R.id.tile_title)!!
        tileIcon = root.findViewById<ImageView>(R.id.tile_icon)!!
        // Clipping to the outline keeps the card's children inside the shape of its background.
        cardView.clipToOutline = true
        //Прочитаем кастомные атрибуты карточки
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ClickableImageTile,
            defStyleAttr,
            0
        )

        // Absent icon or text attributes yield null and clear those views; the card background is
        // replaced only when a drawable is given.
        try {
            tileIcon.setImageDrawable(attributes.getDrawable(R.styleable.ClickableImageTile_tileImage))
            tileTitle.text = attributes.getText(R.styleable.ClickableImageTile_tileText)
            val bg = attributes.getDrawable(R.styleable.ClickableImageTile_cardBackgroundDrawable)
            if (bg != null) {
                cardView.background = bg
            }
        } finally {
            // Recycling in finally releases the attributes even when reading one of them throws.
            attributes.recycle()
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        tileIcon.setImageResource(icon)
    }

    fun setText(@StringRes text: Int) {
        tileTitle.setText(text)
    }

    /**
     * Set OnClickListener only to clickable field
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Only the clickable field receives the listener, so taps elsewhere on the tile trigger
        // nothing; passing null removes it.
        clickableField.setOnClickListener(onClickListener)
    }
}
