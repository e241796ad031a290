package app.core

import android.view.View

/** Hands a click on a view to the listener it was built with (a null listener ignores the click). */
class ButtonClickListenerWrapper(private val listener: View.OnClickListener?) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onClick(view)
    }
}
