/*
 * Emits a single snapshot of all current preference entries.
 */
package com.torvodor.utils.extensions

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<String, Any?>>.emitPrefs(holder: LazyPrefsHolder) {
    val map = holder.prefs.all

    emit(map)
}
