package com.dorrarex.petka.presentation.frw.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance
import app.core.AppPreferences
import app.core.ContextProvider
import app.core.DispatchersProvider
import app.core.HardwareIdProvider
import app.core.RssManager
import app.core.ViewModelBase

class MyKViewModel(
    internal val rssManager: RssManager,
    dataPreferences: AppPreferences,
    contextProvider: ContextProvider,
    dispatchersProvider: DispatchersProvider
) : ViewModelBase() {

    private val di: DI by closestDI(contextProvider.applicationContext)

    internal val hardwareIdProviderDelegate: Lazy<HardwareIdProvider> = lazy { di.direct.instance<HardwareIdProvider>() }

    internal val backgroundScope = CoroutineScope(dispatchersProvider.io + SupervisorJob(scope.coroutineContext[Job]))

    /**
     * Starts as loading so the screen shows the animation before the companion app lookup finishes.
     */
    internal val state = MutableStateFlow<MyKState>(MyKState.Loading)

    init {
        // loadAuthState always ends in MyKAuthState: with the companion app's account, or with
        // none.
        backgroundScope.launch {
            loadAuthState(this@MyKViewModel)
        }
    }

    val isDataPresent = dataPreferences.isFrwCompleted
}
