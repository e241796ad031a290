/*
 * Keeps the last known location and the owner contact info in encrypted preferences for the
 * UserDataPreferences contract. The location is stored as four separate entries, and a NaN
 * latitude means no location has been saved. The owner info is stored as Gson JSON under a single
 * key. It can be read directly through ownerContactInfo, or watched through ownerContactInfoFlow,
 * which runs the preference state through StringKeyCollector, ObservedDefaultCollector6 and
 * OwnerContactInfoCollector.
 */
package com.dorrarex.petka.data.prefs

import android.content.Context
import android.location.Location
import app.core.OwnerContactInfo
import app.core.UserDataPreferences
import app.core.preference
import app.core.prepareFlow
import com.google.gson.Gson
import com.torvodor.utils.extensions.PreferencesHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class UserDataPreferencesImpl(
    applicationContext: Context,
    val gson: Gson
) : UserDataPreferences {

    /**
     * Preferences
     */
    internal val encryptedPreferences: PreferencesHolder = PreferencesHolder(EncryptedPreferencesFactory(applicationContext))

    /**
     * Last location
     */
    internal var lastLocationLat by encryptedPreferences.preference<Float>(key = LOCATION_LAT, defaultValue = Float.NaN)
    /**
     * The type is inferred as Float from the NaN default, the same as latitude.
     */
    internal var lastLocationLng by encryptedPreferences.preference(key = LOCATION_LNG, defaultValue = Float.NaN)
    internal var lastLocationAcc by encryptedPreferences.preference(key = LOCATION_ACC, defaultValue = Float.NaN)
    /**
     * Zero is returned when no time has been stored.
     */
    internal var lastLocationTime by encryptedPreferences.preference(key = LOCATION_TIME, defaultValue = 0L)

    override fun getLastLocation(): Location? {
        // Only latitude is checked, so NaN there means no saved location and null is returned.
        return if (!lastLocationLat.isNaN()) {
            // The cast picks the Location(String) constructor over the Location(Location) one, and
            // the provider is left null.
            Location(null as String?).apply {
                this.latitude = lastLocationLat.toDouble()
                this.longitude = lastLocationLng.toDouble()
                this.accuracy = lastLocationAcc
                this.time = lastLocationTime
            }
        } else {
            null
        }
    }

    val ownerContactInfoFlow: Flow<OwnerContactInfo?>

    init {
        // Owner data is stored as JSON under OWNER_DATA and parsed on collection
        val ownerDataJson = prepareFlow(object : Flow<String?> {
            override suspend fun collect(collector: FlowCollector<String?>) {
                // Each preference state becomes its full key-value map, and only the OWNER_DATA
                // string is kept from it.
                encryptedPreferences.state.map { it.all }.collect(StringKeyCollector(collector, OWNER_DATA))
            }
        })
        val ownerDataOrDefault = object : Flow<String?> {
            override suspend fun collect(collector: FlowCollector<String?>) {
                // With null as the default, every value passes through unchanged.
                ownerDataJson.collect(ObservedDefaultCollector6(collector, null))
            }
        }
        ownerContactInfoFlow = object : Flow<OwnerContactInfo?> {
            override suspend fun collect(collector: FlowCollector<OwnerContactInfo?>) {
                ownerDataOrDefault.collect(OwnerContactInfoCollector(collector, this@UserDataPreferencesImpl))
            }
        }
    }

    /**
     * Reads the stored JSON at once. A missing key gives null.
     */
    override var ownerContactInfo: OwnerContactInfo?
        get() = gson.fromJson(encryptedPreferences.prefs.getString(OWNER_DATA, null), OwnerContactInfoToken().type)
        set(value) = saveOwnerData(value)

    override fun saveOwnerData(data: OwnerContactInfo?) {
        // apply() writes in the background. A null value is stored as the JSON text null, which
        // parses back to null.
        encryptedPreferences.prefs.edit().putString(OWNER_DATA, gson.toJson(data)).apply()
    }

    companion object {
        /**
         * Keys
         */
        private const val LOCATION_LAT = "LOCATION_LAT"
        private const val LOCATION_LNG = "LOCATION_LNG"
        private const val LOCATION_ACC = "LOCATION_ACC"
        private const val LOCATION_TIME = "LOCATION_TIME"
        private const val OWNER_DATA = "OWNER_DATA"
    }
}
