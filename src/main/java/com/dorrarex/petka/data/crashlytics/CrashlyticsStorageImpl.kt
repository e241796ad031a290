/*
 * Supplies the CrashlyticsStorage key store as a private SharedPreferences file named
 * crashlytics_data, opened on first access and then reused.
 */
package com.dorrarex.petka.data.crashlytics

import android.content.Context
import android.content.SharedPreferences
import app.core.CrashlyticsStorage

internal class CrashlyticsStorageImpl(context: Context) : CrashlyticsStorage {

    override val keysStorage: SharedPreferences by lazy {
        context.getSharedPreferences("crashlytics_data", Context.MODE_PRIVATE)
    }

}
