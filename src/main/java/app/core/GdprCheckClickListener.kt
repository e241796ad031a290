package app.core

import android.view.View
import com.dorrarex.uikit2.components.gdpr.GdprCheckView

/** A tap on a [GdprCheckView]'s larger clickable area toggles its checkbox (while the view is enabled). */
class GdprCheckClickListener(private val checkView: GdprCheckView, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (checkView.checkBox.isEnabled) {
            checkView.checkBox.toggle()
        }
    }
}
