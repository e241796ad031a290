/*
 * Pushes the captured contentText into an existing AgreementTextView through setContentText on
 * each invocation.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import com.dorrarex.uikit2.components.common.AgreementTextView

internal class AgreementTextViewUpdate(
    private val contentText: String,
) : Function1<AgreementTextView, Unit> {
    override operator fun invoke(it: AgreementTextView) {
        val it = it
        it.setContentText(contentText)
    }
}
