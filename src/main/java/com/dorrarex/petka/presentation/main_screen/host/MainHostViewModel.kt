/*
 * Drives the app data snackbars. Creating the view model starts a fetch on scope, and
 * observeAppDataFetchState turns each fetchState value into a show or dismiss event for the error
 * snackbar on the shared SnackbarEvents channel. Both snackbar visuals carry callbacks back into
 * this view model. Their reload and dismiss actions start new fetches on applicationScope rather
 * than on scope.
 */
package com.dorrarex.petka.presentation.main_screen.host

import com.dorrarex.petka.presentation.app_data_snackbar.error.AppDataSnackbarErrorVisuals
import com.dorrarex.petka.presentation.app_data_snackbar.loading.AppDataSnackbarLoadingVisuals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.AppDataInteractor
import app.core.DismissAction
import app.core.ShowEvent
import app.core.SnackbarEvents
import app.core.ViewModelBase

class MainHostViewModel(
    private val appDataInteractor: AppDataInteractor,
    private val applicationScope: CoroutineScope,
) : ViewModelBase() {

    private var loadingSnackbarVisible: Boolean = true
    private var fetchingErrorVisible: Boolean = false

    val loadingDataSnackbarVisuals = AppDataSnackbarLoadingVisuals(
        onDismiss = { onDismissSnackbar() },
    )

    val fetchingErrorSnackbarVisuals = AppDataSnackbarErrorVisuals(
        onReload = {
            fetchingErrorVisible = true
            applicationScope.launch {
                appDataInteractor.fetchAll()
            }
        },
        onDismiss = { onDismissSnackbar() },
    )

    init {
        scope.launch {
            appDataInteractor.fetchAll()
        }
    }

    // Hides both app data snackbars and fetches the app data again.
    private fun onDismissSnackbar() {
        loadingSnackbarVisible = false
        fetchingErrorVisible = false
        // Both dismissals are sent through trySend, which does not suspend, before the refetch is
        // launched.
        SnackbarEvents.events.trySend(
            DismissAction(fetchingErrorSnackbarVisuals),
        )
        SnackbarEvents.events.trySend(
            DismissAction(loadingDataSnackbarVisuals),
        )
        applicationScope.launch {
            appDataInteractor.fetchAll()
        }
    }

    suspend fun observeAppDataFetchState(): Nothing {
        // A true value shows the error snackbar and a false value dismisses it. The loading
        // snackbar is never shown or dismissed from here. Because the function returns Nothing,
        // callers have to run it in a coroutine they are willing to keep alive.
        appDataInteractor.fetchState.collect { hasError ->
            if (hasError) {
                SnackbarEvents.events.trySend(
                    ShowEvent(fetchingErrorSnackbarVisuals),
                )
            } else {
                SnackbarEvents.events.trySend(
                    DismissAction(fetchingErrorSnackbarVisuals),
                )
            }
        }
    }
}
