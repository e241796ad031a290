package ru.drabeno.core.decompose.components.utils

import app.core.CoroutineScope2
import app.core.FlowAsValue

internal suspend fun CoroutineScope2.subscribeJob(value: FlowAsValue, observer: (Any?) -> Unit) {
    // Always fails with a NullPointerException.
    throw NullPointerException()
}
