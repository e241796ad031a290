/*
 * Stores app flags, counters, identifiers and agreement acceptance in one named preferences store,
 * mostly through delegated properties that each pair a key with a default value. Some keys are
 * also exposed as flows from lazyPreferences. The agreement map is kept as Gson JSON under a
 * single string key. Each flow repeats its key as a literal, so that key and default must stay the
 * same as those of the matching property.
 */
package app.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrarex.petka.data.prefs.EnvironmentVariant
import com.dorrarex.petka.domain.agreements.Agreement
import com.torvodor.utils.extensions.PreferencesHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppPreferences2(
    applicationContext: Context,
    val gson: Gson
) : DataPreferences {

    /**
     * Every key below is read from and written to the store named here.
     */
    val preferences = PreferencesHolder(applicationContext, "PetkaDataPreferences")

    private val isLeakCanaryEnabled by preferences.preference(false, "LEAK_CANARY")

    override var isFrwCompleted by preferences.preference(false, "FRW_COMPLETED")

    private val mockForceFrwCreatingPet by preferences.preference(false, "FORCE_FRW_CREATING_PET")
    override var scanStarted by preferences.preference(false, "SCAN_STARTED")

    var huaweiBackgroundWorkRequested by preferences.preference(
        false,
        "HUAWEI_BACKGROUND_WORK_REQUESTED"
    )

    var huaweiBackgroundWorkGranted by preferences.preference(
        false,
        "HUAWEI_BACKGROUND_WORK_GRANTED"
    )

    val isLastDetectionsTimeAnalyticsSendingTimeoutMocked by preferences.preference(
        false,
        "KEY_IS_LAST_DETECTIONS_TIME_ANALYTICS_SENDING_TIMEOUT_MOCKED"
    )

    var locationAccuracyCancelled by preferences.preference(false, "LOCATION_ACCURACY_CANCELLED")

    var hasUserSeenOwnerContactInfoScreen by preferences.preference(
        false,
        "HAS_USER_SEEN_OWNER_CONTACT_INFO_SCREEN"
    )

    val mockBatteryLow by preferences.preference(
        false,
        "MOCK_BATTERY_LOW"
    )

    val mockBatteryTimeouts by preferences.preference(
        false,
        "MOCK_BATTERY_TIMEOUTS"
    )

    /**
     * The fallback JSON is built once, when this property is initialized, from the legacy flag as
     * it was at that moment. Each emitted string is then parsed into the map.
     */
    val acceptedAgreementsFlow: Flow<Map<Agreement, AgreementState3>> =
        preferences.lazyPreferences.stringFlow(
            "ACCEPTED_AGREEMENTS_INFO",
            gson.toJson(buildAgreementsMap())
        ).map {
            // The anonymous TypeToken keeps the key and value types at runtime, so Gson builds
            // Agreement keys and AgreementState3 values instead of untyped maps.
            gson.fromJson<Map<Agreement, AgreementState3>>(
                it,
                object : TypeToken<Map<Agreement, AgreementState3>>() {}.type
            )
        }

    var installationId by preferences.preference("", "INSTALLATION_ID")

    /** The app's version at its last start (AnalyticsConfig.verifyVersion). */
    var lastAppVersion by preferences.preference("", "LAST_APP_VERSION")

    var installationTime by preferences.preference(0L, "INSTALLATION_TIME")

    var detectionsExpired by preferences.preference(0L, "DETECTIONS_EXPIRED")

    var detectionsSubmitted by preferences.preference(0L, "DETECTIONS_SUBMITTED")

    /**
     * Falls back to the older boolean key: when it is set, every agreement counts as accepted in a
     * version older than any the app ships (no text hash, size 0); otherwise the map is empty.
     */
    fun buildAgreementsMap() = if (preferences.sharedPreferences.getBoolean("IS_AGREEMENTS_ACCEPTED", false)) {
        Agreement.entries
            .associateWith { AgreementState3(contentHashcode = 0, fileSize = 0) }
    } else {
        mapOf()
    }

    /**
     * A one-shot read of the same key as acceptedAgreementsFlow. Here the fallback JSON is rebuilt
     * on each call, so it follows the current legacy flag.
     */
    fun getAcceptedAgreementsMap() =
        gson.fromJson<Map<Agreement, AgreementState3>>(
            preferences.sharedPreferences.getString(
                "ACCEPTED_AGREEMENTS_INFO",
                gson.toJson(buildAgreementsMap())
            ),
            object : TypeToken<Map<Agreement, AgreementState3>>() {}.type
        )

    fun getEnvironmentVariant(): EnvironmentVariant {
        val name = preferences.sharedPreferences.getString("ENVIRONMENT", defaultEnvironment.name)
        // A stored name that matches no EnvironmentVariant constant makes valueOf throw
        // IllegalArgumentException; only a null read falls back to PROD.
        return name?.let { EnvironmentVariant.valueOf(it) } ?: defaultEnvironment
    }

    /**
     * Uses the same key and default as isFrwCompleted, and the two must stay in step.
     */
    override val frwCompletedFlow: Flow<Boolean>
        get() = preferences.lazyPreferences.booleanFlow("FRW_COMPLETED", false)

    /** SCAN_STARTED now and after each change (the scanning interactor starts the scan service on it). */
    val scanStartedFlow: Flow<Boolean>
        get() = preferences.lazyPreferences.booleanFlow("SCAN_STARTED", false)

    /** The Huawei background-work setting: granted and asked, now and after each change (the permissions interactor reads them). */
    val huaweiBackgroundWorkGrantedFlow: Flow<Boolean>
        get() = preferences.lazyPreferences.booleanFlow("HUAWEI_BACKGROUND_WORK_GRANTED", false)
    val huaweiBackgroundWorkRequestedFlow: Flow<Boolean>
        get() = preferences.lazyPreferences.booleanFlow("HUAWEI_BACKGROUND_WORK_REQUESTED", false)


    private companion object {
        // Serves as both the default stored name and the null fallback in getEnvironmentVariant.
        val defaultEnvironment = EnvironmentVariant.PROD
    }
}
