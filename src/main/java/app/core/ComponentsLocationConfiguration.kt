/*
 * Location components settings: context, coroutine scope and a debug flag defaulting to false.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

public data class ComponentsLocationConfiguration(
    val isDebug: Boolean = false,
    val context: Context,
    val coroutineScope: CoroutineScope,
)
