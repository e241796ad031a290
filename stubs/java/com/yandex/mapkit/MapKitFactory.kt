// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit

import android.content.Context

/** The library's entry: the API key, initialization and the shared [MapKit]. */
object MapKitFactory {
    @Volatile var apiKey: String? = null
        private set
    private var instance: MapKit? = null

    @JvmStatic
    fun setApiKey(key: String) {
        apiKey = key
    }

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = MapKit()
    }

    @JvmStatic
    fun getInstance(): MapKit = instance ?: MapKit().also { instance = it }
}
