/*
 * Reports whether registration is complete from the connection interactor's auth events, either as
 * a flow or as a blocking check.
 */
package com.dorrarex.platform.components.myk.core.domain

import app.core.AuthComponentProvider
import app.core.AuthFinished
import app.core.AuthSucceeded
import app.core.isRelevant
import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Blocks the calling thread until the first relevant auth event arrives.
 */
internal fun AuthComponentProvider.isRegistrationCompleted(): Boolean =
    runBlocking(EmptyCoroutineContext) { isRegistrationCompletedFlow().first() }

/**
 * The cast throws ClassCastException for any other provider type; irrelevant events are dropped,
 * and success or finish maps to true.
 */
internal fun AuthComponentProvider.isRegistrationCompletedFlow(): Flow<Boolean> =
    (this as MykConnectionInteractorImpl).events
        .filter { it.isRelevant()}
        .map { it is AuthSucceeded || it is AuthFinished }
