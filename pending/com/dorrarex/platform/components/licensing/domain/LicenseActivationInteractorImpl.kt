package com.dorrarex.platform.components.licensing.domain

import kotlinx.coroutines.flow.first

class LicenseActivationInteractorImpl(
    private val licensesRepository: LicensesRepository,
) : LicenseActivationInteractor {

    // With a current ticket, a trial is available only while that ticket is an active trial;
    // without one, only if no trial or premium license is in the history.
    override suspend fun isTrialAvailable(): Boolean {
        // Only the first emitted ticket is read; this suspends until one arrives, and an empty
        // flow throws NoSuchElementException.
        return ticketFlow.first().let {
            if (it == null) {
                val isTrialActivatedInPast =
                    trialOrPremiumInHistory()
                // Because let is inline, this return exits isTrialAvailable itself.
                return !isTrialActivatedInPast
            }

            return@let isActiveTrialNow(it)
        }
    }
}
