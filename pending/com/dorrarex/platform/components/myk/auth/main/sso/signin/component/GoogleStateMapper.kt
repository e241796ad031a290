/*
 * Collects AuthEvent values: each one is logged under the SSO tag, wrapped in a NewGoogleState and
 * handed to the downstream collector, suspending until that collector returns.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import app.core.AuthEvent
import app.core.LogTags
import app.core.Logger
import app.core.NewGoogleState
import kotlinx.coroutines.flow.FlowCollector

internal class GoogleStateMapper constructor(
    private val downstream: FlowCollector<in NewGoogleState>,
) : FlowCollector<AuthEvent> {

    override suspend fun emit(value: AuthEvent) {
        Logger.log(LogTags.sso, "New Google State $value")

        val newState = NewGoogleState(value)

        downstream.emit(newState)
    }
}
