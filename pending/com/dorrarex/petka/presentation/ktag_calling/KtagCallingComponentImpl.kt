package com.dorrarex.petka.presentation.ktag_calling

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import app.core.FlowOperators
import app.core.KtagCallingCollectorScope
import app.core.KtagCallingComponent
import app.core.KtagsCallingAnalytics
import app.core.ContentOwner
import app.core.ScreenComponent
import kotlinx.coroutines.launch

class KtagCallingComponentImpl(
    private val ktagsCallingInteractor: KtagCallingCollectorScope,
    private val ktagsCallingAnalyticsInteractor: KtagsCallingAnalytics,
    componentContext: ContentOwner
) : ScreenComponent(componentContext), KtagCallingComponent {

    override val dialogState = ktagsCallingInteractor.callingStateFlow

    init {
        lifecycleScope.launch {
            // Collection restarts each time the component resumes, so an active call logs the
            // open-screen event again after every return to RESUMED.
            context.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                FlowOperators.observe(dialogState).collect {
                    // A null state means no call is shown, so only non-null states are reported.
                    it?.let {
                        ktagsCallingAnalyticsInteractor.openCallingScreenEvent()
                    }
                }
            }
        }
    }

    override fun onStopCalling() {
        ktagsCallingInteractor.endKtagCalling()
    }
}
