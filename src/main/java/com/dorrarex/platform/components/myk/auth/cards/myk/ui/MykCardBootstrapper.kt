package com.dorrarex.platform.components.myk.auth.cards.myk.ui

import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import app.core.ConnectedAction
import app.core.MykConnectedState as ConnectedEvent
import app.core.DisconnectedAction
import app.core.EmailAction
import app.core.MykAccountInfoInteractor
import app.core.MykCardBootstrapperAction
import app.core.MykConnectionInteractor
import app.core.OwnerProfileUser as MykEmailModel
import app.core.mail
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import kotlinx.coroutines.launch

/**
 * Класс, служащий для передачи действий и событий из мира бизнес-логики и
 * состояонного мира пользовательского интерфейса.
 */
class MykCardBootstrapper(
    private val mykConnectionInteractor: MykConnectionInteractor,
    private val mykAccountInfoInteractor: MykAccountInfoInteractor,
) : CoroutineBootstrapper<MykCardBootstrapperAction>() {

    /**
     * Unchecked cast: a callback with another parameter type is not caught here and fails only
     * when invoked.
     */
    private fun dispatchAction(action: MykCardBootstrapperAction) {
        dispatch(action)
    }

    override fun invoke() {
        // Состояние подключения.
        scope.launch {
            (mykConnectionInteractor as MykConnectionInteractorImpl).events.collect { connectionEvent ->
                if (connectionEvent !is ConnectedEvent) {
                    dispatchAction(DisconnectedAction)
                } else {
                    dispatchAction(ConnectedAction)
                }
            }
        }

        // Почта аккаунта.
        scope.launch {
            // The account's email as the app's account info interactor reads it from the account's data store.
            val source = mykAccountInfoInteractor.getUserAccountFlow()
            // Each emitted model is forwarded as its mail value, with no filtering of repeats or
            // empty values.
            source.collect { email: MykEmailModel ->
                dispatchAction(EmailAction(email.mail))
            }
        }

    }
}
