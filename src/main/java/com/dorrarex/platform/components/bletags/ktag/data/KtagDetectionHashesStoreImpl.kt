/*
 * Stores one hash string per MAC in a private SharedPreferences file opened on first use; adding
 * for a known MAC overwrites its hash, and writes are applied asynchronously.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import android.content.Context
import app.core.KtagDetectionHashesStore

internal class KtagDetectionHashesStoreImpl(context: Context) : KtagDetectionHashesStore {

    val hashStore = lazy { context.getSharedPreferences("KtagDetectionHashesStore", Context.MODE_PRIVATE) }

    override fun addHash(mac: String, hash: String) {
        hashStore.value.edit().putString(mac, hash).apply()
    }

    override fun removeHash(mac: String) {
        hashStore.value.edit().remove(mac).apply()
    }
}
