/*
 * Scales the drawable so its height fills the padded view height, keeping the aspect ratio through
 * a uniform matrix. It mirrors the view horizontally when the is_right_to_left resource is true.
 */
package com.torvodor.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dorrarex.core_ui.R

class StoriesPhoneImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val flipLayout = resources.getBoolean(R.bool.is_right_to_left)
        scaleType = ImageView.ScaleType.MATRIX
        // A scaleX of -1 flips the whole rendered view around its pivot.
        scaleX = if (flipLayout) -1f else 1f
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        drawable?.let {
            val height = it.intrinsicHeight
            val availableHeight = this.height - paddingTop - paddingBottom
            // For example, a drawable 1000px tall in a 520px view with 10px top and bottom padding
            // gives 500/1000 = 0.5 on both axes. The matrix only takes effect because scaleType is
            // MATRIX.
            val scale = availableHeight.toFloat() / height.toFloat()
            val matrix = Matrix().apply {
                setScale(scale, scale)
            }
            imageMatrix = matrix
        }
        return changed
    }
}
