/*
 * Turns app state changes into analytics calls: events go through trackEvent and user properties
 * through setProperty, always as string values. Most methods translate their input once and keep
 * no state. Only trackKtagConnected remembers whether tags were connected on its previous call, so
 * call order matters for it. Property values are encoded as plain strings, such as comma-joined
 * lists or a bitmask.
 */
package com.dorrarex.petka.domain.analytics.shared

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AppDataState
import app.core.CreatedPetData
import app.core.GeneralAnalyticsInteractor
import app.core.AppDataInitial
import app.core.AppDataLoading
import app.core.AppDataNoInternet
import app.core.AppDataSuccess
import app.core.AppDataUnauthorized
import app.core.AppDataUnknownError
import com.dorrarex.petka.domain.models.PetKind
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GeneralAnalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi
) : GeneralAnalyticsInteractor {

    /**
     * trackKtagConnected sets this to whether the last reported count was nonzero. It starts
     * false, so nothing is reported until a tag has been seen.
     */
    private var ktagWasConnected: Boolean = false

    override fun reportNoInternetError(source: ErrorDialogSource) {
        analyticsApi.trackEvent(
            Events.no_internet_connection_error,
            bundleOf("source" to source.value)
        )
    }

    override fun updateLastDetectDeltaProperty(lastDetectsTime: List<Long>) {
        // Each timestamp becomes the whole hours elapsed since it, truncated. For example, a
        // timestamp 150 minutes old gives 2. The output keeps the input order, and an empty list
        // gives an empty string.
        val lastDetectsString = lastDetectsTime.joinToString(
            separator = ",",
        ) {
            (System.currentTimeMillis() - it)
                .toDuration(DurationUnit.MILLISECONDS)
                .inWholeHours
                .toString()
        }
        analyticsApi.setProperty(Properties.last_detect_delta, lastDetectsString)
    }

    override fun trackPetCount(count: Int) {
        analyticsApi.setProperty(Properties.pet_count, "$count")
    }

    override fun trackPermissionsState(
        withFSI: Boolean,
        withOverlay: Boolean,
        withPosInBg: Boolean,
        withBgPos: Boolean,
        withNotifications: Boolean
    ) {
        // Each set bit marks a missing permission: bit 4 is FSI, 3 overlay, 2 PosInBg, 1 BgPos and
        // 0 notifications. For example, missing only overlay and notifications gives 8+1 = 9, and
        // all granted gives 0.
        var mask = 0
        if (!withFSI) {
            mask = mask or (1 shl 4)
        }
        if (!withOverlay) {
            mask = mask or (1 shl 3)
        }
        if (!withPosInBg) {
            mask = mask or (1 shl 2)
        }
        if (!withBgPos) {
            mask = mask or (1 shl 1)
        }
        if (!withNotifications) {
            mask = mask or (1 shl 0)
        }

        analyticsApi.setProperty(
            Properties.permissions_state,
            mask.toString()
        )
    }

    override fun reportSomethingWrongError(source: ErrorDialogSource) {
        analyticsApi.trackEvent(
            Events.something_wrong_error,
            bundleOf("source" to source.value)
        )
    }

    override fun trackNecessaryPermsMissingAlertShown() {
        analyticsApi.trackEvent(Events.necessary_perms_are_missing_alert_shown)
    }

    override fun trackKtagConnected(count: Int, disconnectedCount: Int) {
        // Nothing is reported while no tags are connected and none were on the previous call, so a
        // zero is sent once after a drop and then suppressed. For example, the calls (2,0), (2,1),
        // (0,0), (0,0) send true_all, false_1, false_0, and then nothing.
        if (count > 0 || ktagWasConnected) {
            val valueString = if (count == 0) {
                "false_0"
            } else if (disconnectedCount > 0) {
                "false_$disconnectedCount"
            } else {
                "true_all"
            }
            analyticsApi.setProperty(Properties.ktag_connected, valueString)
            ktagWasConnected = count != 0
        }
    }

    override fun trackLocationState(isOn: Boolean) {
        if (isOn) {
            analyticsApi.trackEvent(Events.system_set_location_is_on)
        } else {
            analyticsApi.trackEvent(Events.system_set_location_is_off)
        }
    }

    override fun trackAppDataFetchError(state: AppDataState) {
        val errorMessage = when (state) {
            // States that are not errors give null and send no event. The when has no else branch,
            // so any new AppDataState case must be listed here for this to compile.
            AppDataInitial, AppDataLoading, AppDataSuccess -> null
            AppDataNoInternet -> "NoInternet"
            AppDataUnknownError -> "SomethingWrong"
            AppDataUnauthorized -> "UserUnauthorized"
        }

        errorMessage?.let {
            analyticsApi.trackEvent(
                Events.petka_appdata_fetch_from_server_error,
                bundleOf("error" to it)
            )
        }
    }

    override fun trackAppStartAfterUpdate(
        currentAppVersion: String,
        previousAppVersion: String
    ) {
        analyticsApi.trackEvent(
            Events.app_start_after_update,
            bundleOf(
                "previous_version" to previousAppVersion,
                "current_version" to currentAppVersion
            )
        )
    }

    override fun trackIsOwner(isOwner: Boolean) {
        analyticsApi.setProperty(
            Properties.is_owner,
            "$isOwner"
        )
    }

    override fun trackBluetoothState(isOn: Boolean) {
        if (isOn) {
            analyticsApi.trackEvent(Events.system_set_bluetooth_is_on)
        } else {
            analyticsApi.trackEvent(Events.system_set_bluetooth_is_off)
        }
    }

    override fun updatePetKindProperty(pets: List<CreatedPetData>) {
        val petKindString = pets.joinToString(
            separator = ",",
        ) {
            // Each pet maps to one token. An Other pet uses its customKind, and falls back to none
            // just like a missing kind. For example, a cat, a dog and an Other with a null
            // customKind give cat,dog,none.
            when (it.kind) {
                PetKind.Other -> it.customKind ?: "none"
                null -> "none"
                PetKind.Cat -> "cat"
                PetKind.Dog -> "dog"
            }
        }
        analyticsApi.setProperty(Properties.pet_kind, petKindString)
    }

    /**
     * Each pair sets the property named by its first element to the string form of its second
     * element.
     */
    override fun postPermissionsChange(state: app.core.PermissionsState) =
        state.permissionsGroup.forEach { (param, on) -> analyticsApi.setProperty(param, on.toString()) }

    override fun postServicesChange(state: app.core.ServicesState) =
        state.servicesGroup.forEach { (param, on) -> analyticsApi.setProperty(param, on.toString()) }
}
