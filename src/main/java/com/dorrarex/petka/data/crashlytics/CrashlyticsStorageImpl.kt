package com.dorrarex.petka.data.crashlytics

import android.content.Context
import app.core.CrashlyticsStorage

internal class CrashlyticsStorageImpl(context: Context) : CrashlyticsStorage {

    /**
     * The preferences file is opened on first access, not at construction.
     */
    private val keysStorage by lazy {
        context.getSharedPreferences("crashlytics_data", Context.MODE_PRIVATE)
    }

}
