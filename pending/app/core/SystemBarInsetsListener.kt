package app.core

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvodor.views.SystemBarGuideline

class SystemBarInsetsListener(
        private val guideline: SystemBarGuideline
) : ns6 {
    override fun a(view: View, insets: v8a): v8a {
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        val impl = insets.a
        // Types other than the two bars leave params unchanged.
        when (guideline.type) {
            SystemBarType.STATUS_BAR -> params.guideBegin =
                    impl.f(1).b
            SystemBarType.BOTTOM_NAVIGATION -> params.guideEnd =
                    impl.f(2).d
            else -> Unit
        }

        // Reassigning layoutParams makes the view apply the new guide position.
        guideline.layoutParams = params

        return insets
    }
}
