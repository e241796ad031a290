/*
 * Turns Bluetooth and location on/off flags into analytics events sent through AnalyticsApi. The
 * alert method attaches a numeric code for the disabled services. The already-on method chooses
 * one of three events by which services are on, and sends nothing when both are off. The
 * services-on method sends one fixed event.
 */
package com.dorrarex.petka.domain.analytics.shared.services

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.ServicesTurningOnAnalyticsInteractor

class ServicesTurningOnAnalyticsInteractorImpl constructor(private val analyticsApi: AnalyticsApi) :
    ServicesTurningOnAnalyticsInteractor {

    override fun logAlertShown(isBluetoothOn: Boolean, isLocationOn: Boolean) {
        // 2 = both services disabled, 1 = bluetooth disabled, 0 = location disabled
        val id = when {
            !isBluetoothOn && !isLocationOn -> 2
            // The else branch is reached only when Bluetooth is on, so both flags on also give 0.
            !isBluetoothOn -> 1
            else -> 0
        }
        analyticsApi.trackEvent(Events.hardware_services_alert_shown, bundleOf("disabled_services" to id))
    }

    override fun logAlreadyOn(isBluetoothOn: Boolean, isLocationOn: Boolean) {
        if (isBluetoothOn && isLocationOn) {
            analyticsApi.trackEvent(Events.hardware_services_already_on)
        } else if (isBluetoothOn) {
            analyticsApi.trackEvent(Events.hardware_bluetooth_already_on)
        } else if (isLocationOn) {
            analyticsApi.trackEvent(Events.hardware_location_already_on)
        }
    }

    override fun logServicesOn() {
        analyticsApi.trackEvent(Events.hardware_services_on)
    }

    private enum class Events : AnalyticsEvent {
        hardware_bluetooth_already_on, hardware_location_already_on, hardware_services_already_on, hardware_services_alert_shown, hardware_services_on;
    }
}
