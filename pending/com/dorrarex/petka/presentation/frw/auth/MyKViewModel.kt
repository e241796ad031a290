package com.dorrarex.petka.presentation.frw.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.core.AppPreferences
import app.core.BaseHolder
import app.core.ContextProvider
import app.core.DispatchersProvider
import app.core.HardwareIdProvider
import app.core.MyKAuthState
import app.core.MyKFrwState
import app.core.ViewModelBase

class MyKViewModel(
    private val rssManager: BaseHolder,
    dataPreferences: AppPreferences,
    contextProvider: ContextProvider,
    dispatchersProvider: DispatchersProvider
) : ViewModelBase() {

    private val di: DI by closestDI(contextProvider.get())

    private val hardwareIdProvider by di.instance<HardwareIdProvider>()

    private val scope = CoroutineScope(dispatchersProvider.io + SupervisorJob())

    /**
     * Starts as loading so the screen shows the animation before the token lookup finishes.
     */
    private val state = MutableStateFlow<MyKFrwState>(MyKStateLoading)

    init {
        // If no token is returned, the state is never updated and the screen stays on the loading
        // animation.
        viewModelScope.launch {
            val token = TokensProvider.getToken()
            if (token != null) {
                state.update {
                    // The device description pairs the hub URI with an installation id derived
                    // from the hardware id.
                    MyKAuthState(
                        token = token.appJwtToken,
                        deviceDescription = PushSubscription.PushSubscriptionInfo(
                            rssManager.hubUri,
                            InstallationId(hardwareIdProvider.hardwareId).id
                        )
                    )
                }
            }
        }
    }

    private val isDataPresent = dataPreferences.isFrwCompleted
}
