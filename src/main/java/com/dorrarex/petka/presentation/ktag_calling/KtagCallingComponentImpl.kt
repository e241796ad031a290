/*
 * Exposes the calling collector's state flow unchanged as the dialog state. While the component is
 * resumed, each non-null state it emits is reported to analytics as a shown alert. Stopping the
 * call goes back through the collector.
 */
package com.dorrarex.petka.presentation.ktag_calling

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import app.core.KtagCallingCollectorScope
import app.core.KtagCallingComponent
import app.core.KtagsCallingAnalytics
import app.core.ScreenComponent
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch

class KtagCallingComponentImpl(
    private val ktagsCallingInteractor: KtagCallingCollectorScope,
    private val ktagsCallingAnalyticsInteractor: KtagsCallingAnalytics,
    componentContext: ComponentContext
) : ScreenComponent(componentContext), KtagCallingComponent {

    override val dialogState = ktagsCallingInteractor.callingStateFlow

    init {
        lifecycleScope.launch {
            // Collection is cancelled when the component leaves RESUMED and starts again on the
            // next resume, so states emitted while paused are not tracked then.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dialogState.collect {
                    // A null state means no alert is up, so only non-null emissions count as
                    // shown.
                    it?.let {
                        ktagsCallingAnalyticsInteractor.trackAlertShown()
                    }
                }
            }
        }
    }

    override fun onStopCalling() {
        ktagsCallingInteractor.endKtagCalling()
    }
}
