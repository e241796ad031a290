package com.dorrarex.platform.components.myk.auth.agreement.ui.store

import app.core.AgreementIntent
import app.core.AgreementLabel
import app.core.AgreementState
import app.core.LinkConfirmation
import app.core.NavigationRouter
import app.core.TextIntent
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

/**
 * The agreement screen's executor (in no file: written from its store, component and screen): a link
 * tapped in the statement asks for the link warning first; a confirmed link closes the warning and
 * opens in the browser; back closes the screen.
 */
internal class AgreementExecutor(
    private val browser: NavigationRouter,
) : CoroutineExecutor<AgreementIntent, Nothing, AgreementState, Nothing, AgreementLabel>() {

    override fun executeIntent(intent: AgreementIntent) {
        when (intent) {
            is TextIntent -> publish(AgreementLabel.LinkLabel(intent.url))
            is LinkConfirmation -> {
                publish(AgreementLabel.LinkLabel(null))
                browser.openUrl(intent.link)
            }
            AgreementIntent.NavigateUp -> publish(AgreementLabel.Close)
        }
    }
}
