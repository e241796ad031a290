package app.core

import com.dorrarex.uikit2.utils.agreements.AgreementsUiUtils
import java.lang.ref.WeakReference

/**
 * Shows an agreement text in an `AgreementTextView`: opcode 11 formats the html on the thread that runs it and sends
 * opcode 12 to the main thread, which sets the text (or keeps it until the view is attached). The presenter is held
 * weakly, so a queued task keeps no view alive.
 */
class DispatchTask private constructor(
    private val opcode: Int,
    private val receiver: Any,
    private val argument: WeakReference<AgreementTextPresenter>,
) : Runnable {

    constructor(text: String, presenter: AgreementTextPresenter) : this(11, text, WeakReference(presenter))

    override fun run() {
        if (opcode == 11) {
            val agreements = AgreementsUiUtils.getFormattedAgreementText(receiver as String)
            ExecutorHolder.mainExecutor().execute(DispatchTask(12, agreements, argument))
            return
        }
        val presenter = argument.get() ?: return
        if (presenter.attached) {
            presenter.view.text = receiver as CharSequence
        } else {
            presenter.pendingText = receiver as CharSequence
        }
    }
}
