/*
 * Logs each YandexState under the SSO tag, wraps it in a NewYandexState and forwards it
 * downstream. The sign-in component binds this mapper only when a Yandex interactor is supplied,
 * and sends each wrapped state to its store.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import app.core.WebLoginLogTags as LogTags
import app.core.Logger
import app.core.NewYandexState
import app.core.YandexState
import kotlinx.coroutines.flow.FlowCollector

internal class YandexStateMapper constructor(
    private val downstream: FlowCollector<in NewYandexState>,
) : FlowCollector<YandexState> {

    override suspend fun emit(value: YandexState) {
        Logger.log(LogTags.sso, "New Yandex State $value")

        val newState = NewYandexState(value)

        downstream.emit(newState)
    }
}
