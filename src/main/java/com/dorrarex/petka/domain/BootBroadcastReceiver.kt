/*
 * On each broadcast it receives, fetches the scanning interactor from the held component and reads
 * the stored scan-started flag through its preferences.
 */
package com.dorrarex.petka.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrarex.petka.di.PetkaComponentHolder
import app.core.AppPreferencesImpl

class BootBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Both casts throw if the provider or prefs return another implementation.
        val scanningInteractor =
            PetkaComponentHolder.requireComponent().scanningInteractorProvider.get() as ScanningInteractorImpl
        // The stored flag is read, but nothing is done with it.
        (scanningInteractor.prefs as AppPreferencesImpl).scanStarted
    }
}
