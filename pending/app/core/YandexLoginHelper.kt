/*
 * Holds the Yandex auth SDK, the interactor, the SSO settings and the result registry for Yandex
 * SSO login. It exposes one loading flow, starting false, under two names. authLauncher must be
 * assigned before it is read.
 */
package app.core

import androidx.activity.result.ActivityResultRegistry
import com.yandex.authsdk.YandexAuthSdk
import kotlinx.coroutines.flow.o0

/**
 * Класс-хелпер для обеспечения логина в Яндекс SSO.
 */
public class YandexLoginHelper(
    public val yandexAuthSdk: YandexAuthSdk,
    public val loginInteractor: YandexLoginInteractor,
    public val ssoSettings: YandexSsoSettings,
    public val activityResultRegistry: ActivityResultRegistry,
    public val lifecycleOwner: fw4
) : YandexSsoLogin {
    public lateinit var authLauncher: AuthLauncher
    public val _isLoading: o0<Boolean> = stateFlowOf(false)
    public val isLoading: o0<Boolean> = _isLoading
}
