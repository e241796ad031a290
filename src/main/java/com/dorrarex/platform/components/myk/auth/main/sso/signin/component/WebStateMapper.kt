/*
 * Turns each WebState into a NewWebState after logging it under the SSO tag. The sign-in component
 * always binds one of these, because its web interactor is non-null, and sends every result to its
 * store.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import app.core.WebLoginLogTags as LogTags
import app.core.Logger
import app.core.NewWebState
import app.core.WebState
import kotlinx.coroutines.flow.FlowCollector

internal class WebStateMapper constructor(
    private val downstream: FlowCollector<in NewWebState>,
) : FlowCollector<WebState> {

    override suspend fun emit(value: WebState) {
        Logger.log(LogTags.sso, "New Web State $value")

        val newState = NewWebState(value)

        downstream.emit(newState)
    }
}
