package com.dorrarex.platform.components.myk.auth.cards.myk.ui

import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykDataStoreImpl
import com.dorrarex.platform.components.myk.core.domain.accountinfo.MykAccountInfoInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import app.core.A
import app.core.ConnectedAction
import app.core.ConnectedEvent
import app.core.DisconnectedAction
import app.core.E
import app.core.EmailAction
import app.core.MykAccountInfoInteractor
import app.core.MykCardBootstrapperAction
import app.core.MykConnectionInteractor
import app.core.MykEmailModel
import app.core.UnknownConnectionEvent
import app.core.fc5
import app.core.fl1
import app.core.g0
import app.core.m

/**
 * Класс, служащий для передачи действий и событий из мира бизнес-логики и
 * состояонного мира пользовательского интерфейса.
 */
class MykCardBootstrapper(
    private val mykConnectionInteractor: MykConnectionInteractor,
    private val mykAccountInfoInteractor: MykAccountInfoInteractor,
) : fl1() {

    /**
     * Unchecked cast: a callback with another parameter type is not caught here and fails only
     * when invoked.
     */
    private fun dispatchAction(action: MykCardBootstrapperAction) {
        @Suppress("UNCHECKED_CAST")
        (a.m() as (MykCardBootstrapperAction) -> Unit).invoke(action)
    }

    override fun invoke() {
        // Состояние подключения.
        b.g0 {
            (mykConnectionInteractor as MykConnectionInteractorImpl).events.A { connectionEvent ->
                if (connectionEvent !is ConnectedEvent && connectionEvent !is UnknownConnectionEvent) {
                    dispatchAction(DisconnectedAction)
                } else {
                    dispatchAction(ConnectedAction)
                }
            }
        }

        // Почта аккаунта.
        b.g0 {
            val repository = (mykAccountInfoInteractor as MykAccountInfoInteractorImpl).repository
                as AccountInfoRepositoryImpl
            // The same cast rule applies to the repository and data store.
            val source = (repository.dataStore as MykDataStoreImpl).dataFlow
            // Each emitted model is forwarded as its mail value, with no filtering of repeats or
            // empty values.
            fc5(20, source, repository).E().A { email: MykEmailModel ->
                dispatchAction(EmailAction(email.mail))
            }
        }

    }
}
