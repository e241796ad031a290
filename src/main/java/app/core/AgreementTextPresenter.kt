package app.core

import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Shows an agreement's formatted text in [view] (`AgreementTextView`): the text that arrives while the view is not
 * attached waits in [pendingText] until it is; tapped links go to [linkHandler]'s listener.
 */
class AgreementTextPresenter(@JvmField val view: TextView) {

    @JvmField
    val linkHandler = LinkHandler()

    @JvmField
    var attached: Boolean = view.isAttachedToWindow

    @JvmField
    var pendingText: CharSequence? = null

    init {
        view.movementMethod = LinkClickMovement().apply { clickListener = linkHandler }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                attached = true
                pendingText?.let { view.text = it }
                pendingText = null
            }

            override fun onViewDetachedFromWindow(v: View) {
                attached = false
            }
        })
    }

    /** Hands a tapped link to the listener the view was given last (none: the tap is ignored). */
    class LinkHandler : LinkClickListener {
        @JvmField
        var listener: LinkClickListener? = null

        override fun onClick(span: URLSpan) {
            listener?.onClick(span)
        }
    }
}
