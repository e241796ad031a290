package com.dorrarex.platform.components.bletags.ktag.data

import android.content.Context
import app.core.KtagDetectionHashesStore

internal class KtagDetectionHashesStoreImpl(context: Context) : KtagDetectionHashesStore {

    /**
     * Opened lazily, so constructing the store does not touch preferences until first use.
     */
    private val hashStore by lazy { context.getSharedPreferences("KtagDetectionHashesStore", Context.MODE_PRIVATE) }
}
