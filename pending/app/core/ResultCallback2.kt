/*
 * Routes one activity result by kind: 0 forwards target and result to LoginFragment.n, 1 refreshes
 * permissions on MainActivity after a successful result, and any other kind treats target as a
 * Yandex auth launcher and drives its sign-in handler. target and result are cast without checks,
 * so a kind that does not match them throws ClassCastException.
 */
package app.core

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.facebook.login.LoginFragment
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.domain.PermissionsInteractorImpl
import com.dorrarex.platform.components.myk.auth.sso.yandex.api.YandexErrorType
import com.yandex.authsdk.YandexAuthResult

/** Activity result callback shared by several screens; [kind] selects which handler runs. */
class ResultCallback2(
    val target: Any,
    val kind: Int,
) : m8<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                LoginFragment.n(target as Function1<ActivityResult, Unit>, result as ActivityResult)
            }
            1 -> {
                val activity = target as MainActivity
                val activityResult = result as ActivityResult
                // Only RESULT_OK triggers a refresh; any other result code does nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    ((activity.permissionsInteractor as PermissionsInteractorImpl).permissionsRepository as PermissionsRepositoryImpl)
                        .refreshPermissions()
                }
            }
            else -> {
                val launcher = target as YandexAuthLauncher
                val authResult = result as YandexAuthResult
                Logger.debug(YANDEX_AUTH_LAUNCHER_TAG, "handleResult() ${authResult.javaClass.simpleName}")
                val listener = launcher.listener
                // On success the state goes to loading before signIn starts, and analytics records
                // provider success before the sign-in and the auth request after it.
                if (authResult is YandexAuthResult.Success) {
                    val token = authResult.token
                    val handler = listener as YandexSignInHandler
                    Logger.info(YANDEX_SIGN_IN_TAG, "onYandexSignInSuccess()")
                    val analytics = handler.analytics as SsoAnalytics
                    // The scheme is read once and used for both analytics calls in this branch.
                    val scheme = YandexSignInHandler.activeScheme
                    analytics.onProviderSignInSuccess(scheme)
                    handler.updateState(YandexSignInLoading)
                    handler.signIn(YandexAccessToken(token.value))
                    analytics.onAuthRequested(scheme)
                } else if (authResult is YandexAuthResult.Failure) {
                    val exception = authResult.exception
                    val handler = listener as YandexSignInHandler
                    Logger.info(YANDEX_SIGN_IN_TAG, "onYandexSignInError() $exception")
                    // Every failure maps to YandexErrorType.Other whatever the exception, and that
                    // enum's name is sent as the analytics reason.
                    val type = YandexErrorType.Other
                    val error = YandexSignInError(type)
                    val reason = type.name
                    (handler.analytics as SsoAnalytics).onProviderSignInError(YandexSignInHandler.activeScheme, reason)
                    handler.updateState(error)
                } else if (authResult == YandexAuthResult.Cancelled) {
                    val handler = listener as YandexSignInHandler
                    Logger.info(YANDEX_SIGN_IN_TAG, "onYandexSignInCanceled()")
                    handler.updateState(YandexSignInError(YandexErrorType.Canceled))
                    val scheme = YandexSignInHandler.activeScheme
                    (handler.analytics as SsoAnalytics).onProviderSignInCanceled(scheme)
                }
                // Runs after every Yandex branch, including a result that matches none of the
                // three cases, so resultHandled receives true each time.
                launcher.resultHandled.publish(true)
            }
        }
    }
}
