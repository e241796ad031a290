package app.core

import android.os.Handler
import android.os.Looper
import com.dorrarex.uikit2.utils.agreements.AgreementsUiUtils
import java.lang.ref.WeakReference

/**
 * Shows an agreement text in an `AgreementTextView`: formats the html on the thread that runs it, then sets the text on
 * the main thread (or keeps it until the view is attached). The presenter is held weakly, so a queued task keeps no
 * view alive.
 */
class DispatchTask(private val text: String, presenter: AgreementTextPresenter) : Runnable {
    private val presenter = WeakReference(presenter)

    override fun run() {
        val agreements = AgreementsUiUtils.getFormattedAgreementText(text)
        Handler(Looper.getMainLooper()).post {
            val target = presenter.get() ?: return@post
            if (target.attached) {
                target.view.text = agreements
            } else {
                target.pendingText = agreements
            }
        }
    }
}
