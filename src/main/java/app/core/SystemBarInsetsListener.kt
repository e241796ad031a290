/*
 * Moves a SystemBarGuideline to match the window insets. A STATUS_BAR guideline sits the top
 * status-bar inset from the start, and a NAVIGATION_BAR guideline sits the bottom navigation-bar
 * inset from the end. Any other type keeps its position. The insets are returned unchanged, so
 * they keep passing on to other handlers.
 */
package app.core

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.torvodor.views.SystemBarGuideline

class SystemBarInsetsListener(
        private val guideline: SystemBarGuideline
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The cast assumes the guideline sits inside a ConstraintLayout and fails otherwise.
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        when (guideline.type) {
            SystemBarGuideline.Type.STATUS_BAR -> params.guideBegin =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            SystemBarGuideline.Type.NAVIGATION_BAR -> params.guideEnd =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            else -> Unit
        }

        // Assigning the params back through View.setLayoutParams asks for a new layout, so the
        // changed guide position takes effect.
        guideline.layoutParams = params

        return insets
    }
}
