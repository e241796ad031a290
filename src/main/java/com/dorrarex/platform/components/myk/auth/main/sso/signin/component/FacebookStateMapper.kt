/*
 * Logs each FacebookState under the SSO tag, wraps it in a NewFacebookState and forwards it
 * downstream. The sign-in component binds this mapper only when a Facebook interactor is supplied,
 * and sends each wrapped state to its store.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import app.core.FacebookState
import app.core.WebLoginLogTags as LogTags
import app.core.Logger
import app.core.NewFacebookState
import kotlinx.coroutines.flow.FlowCollector

internal class FacebookStateMapper constructor(
    private val downstream: FlowCollector<in NewFacebookState>,
) : FlowCollector<FacebookState> {

    override suspend fun emit(value: FacebookState) {
        Logger.log(LogTags.sso, "New Facebook State $value")

        val newState = NewFacebookState(value)

        downstream.emit(newState)
    }
}
