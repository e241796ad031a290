/*
 * Turns bootstrapper actions and user intents for the MyK card into state messages and one-off
 * labels. Connection and email actions map directly to messages. Intents either publish navigation
 * labels or toggle the actions menu. For manage and delete account, the executor requests a portal
 * URL in a coroutine, closes the menu, and turns the result into a label that opens the URL or
 * shows a dialog. Both URL requests cast the injected interactor to DefaultMykUrlInteractor.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.ui

import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.core.domain.url.DefaultMykUrlInteractor
import app.core.AccountClicked
import app.core.ActionsVisibilityMessage
import app.core.AuthErrorDialog
import app.core.ConnectedAction
import app.core.ConnectionMessage
import app.core.DeleteAccountClicked
import app.core.DeleteAccountRequest
import app.core.DisconnectedAction
import app.core.EmailAction
import app.core.EmailMessage
import app.core.GeneralError
import app.core.HideActions
import app.core.ManageAccountClicked
import app.core.ManageAccountRequest
import app.core.MykCardBootstrapperAction
import app.core.MykCardIntent
import app.core.MykUrlInteractor
import app.core.OpenAccountLabel
import app.core.OpenSignInLabel
import app.core.OpenUrlLabel
import app.core.PortalOpened
import app.core.PortalResult
import app.core.ShowActions
import app.core.ShowDialogLabel
import app.core.CardSignInClicked as SignInClicked
import app.core.UrlSuccessResult
import app.core.MykCardLabel
import app.core.MykCardMessage
import app.core.MykCardState
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch

class MykCardExecutor(
    private val urlInteractor: MykUrlInteractor,
) : CoroutineExecutor<MykCardIntent, MykCardBootstrapperAction, MykCardState, MykCardMessage, MykCardLabel>() {

    /**
     * ConnectedAction becomes ConnectionMessage(true), DisconnectedAction becomes
     * ConnectionMessage(false), and EmailAction passes its email on; any other action type
     * dispatches nothing.
     */
    override fun executeAction(o: MykCardBootstrapperAction) {
        val casted = o as MykCardBootstrapperAction
        when {
            casted is ConnectedAction -> dispatch(
                ConnectionMessage(true)
            )
            casted is DisconnectedAction -> dispatch(
                ConnectionMessage(false)
            )
            casted is EmailAction -> dispatch(
                EmailMessage(casted.email)
            )
        }
    }

    override fun executeIntent(o: MykCardIntent) {
        handleIntent(o as MykCardIntent)
    }

    /**
     * Intents not matched below fall into the empty else branch and change nothing.
     */
    fun handleIntent(intent: MykCardIntent) {
        when (intent) {
            is SignInClicked -> publish(OpenSignInLabel)
            is ShowActions -> dispatch(ActionsVisibilityMessage(true))
            is HideActions -> dispatch(ActionsVisibilityMessage(false))
            is AccountClicked -> {
                // The label goes out before the menu is hidden.
                publish(OpenAccountLabel)
                dispatch(ActionsVisibilityMessage(false))
            }
            is ManageAccountClicked -> {
                scope.launch {
                    // The coroutine suspends until the result arrives, so the menu stays open
                    // while the request runs and closes just before the result is handled.
                    val result = (urlInteractor as DefaultMykUrlInteractor).requestUrl(ManageAccountRequest)
                    dispatch(ActionsVisibilityMessage(false))
                    handleUrlResult(result)
                }
            }
            is DeleteAccountClicked -> {
                scope.launch {
                    val result = (urlInteractor as DefaultMykUrlInteractor).requestUrl(DeleteAccountRequest)
                    dispatch(ActionsVisibilityMessage(false))
                    handleUrlResult(result)
                }
            }
            else -> {
                // Unhandled case
            }
        }
    }

    /**
     * Обработка результата запроса ссылки.
     */
    private fun handleUrlResult(result: Result<PortalResult>) {
        // On success, the kind of PortalResult picks the label. GeneralError with code 401
        // publishes an AuthErrorDialog with code 401. UrlSuccessResult opens its url. PortalOpened
        // shows the NoConnection dialog. Any other value, including a null value, publishes
        // nothing.
        if (result.isSuccess) {
            val portalResult = result.getOrNull()

            if (portalResult is GeneralError) {
                val claim = AuthErrorDialog(
                    code = portalResult.code,
                    isHandled = false,
                )
                publish(ShowDialogLabel(claim))
            } else if (portalResult is UrlSuccessResult) {
                publish(OpenUrlLabel(portalResult.url))
            } else if (portalResult == PortalOpened) {
                publish(ShowDialogLabel(NoConnection))
            }
        }

        // A failed Result never passes the success check above, so this branch is the only one
        // that runs for it; it publishes an AuthErrorDialog with code -1.
        if (result.exceptionOrNull() != null) {
            val unknownError = AuthErrorDialog(
                code = -1,
                isHandled = false
            )
            publish(ShowDialogLabel(unknownError))
        }
    }
}
