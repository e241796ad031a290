/*
 * Declares an internal suspending CoroutineScope extension that takes a FlowAsValue and an
 * observer callback receiving untyped values.
 */
package ru.drabeno.core.decompose.components.utils

import kotlinx.coroutines.CoroutineScope
import app.core.FlowAsValue

internal suspend fun CoroutineScope.subscribeJob(value: FlowAsValue, observer: (Any?) -> Unit) {
    // Always fails with a NullPointerException.
    throw NullPointerException()
}
