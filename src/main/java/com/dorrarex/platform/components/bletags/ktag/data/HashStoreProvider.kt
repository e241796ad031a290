/*
 * Hands out the private SharedPreferences file "KtagHashesStore" as a no-argument function,
 * fetching it through the context on each call.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import android.content.Context
import android.content.SharedPreferences

internal class HashStoreProvider(
    private val context: Context
): () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences("KtagHashesStore", Context.MODE_PRIVATE)
    }
}
