/*
 * Runs one sign-in flow chosen by a provider enum in the launch extras, then hands the outcome on
 * and finishes. Yandex goes through the Yandex SDK's login intent and an activity-result callback
 * that passes the token, or a Canceled error, to YandexAuthViewModel. The account-portal providers
 * get a WebLoginCallbacksImpl from Kodein bound to this activity, build the sign-in URL through
 * its interactor, and open that URL in a browser. A redirect URI that arrives as intent data, in
 * onCreate or onNewIntent, goes to the handler's onAuthorizationUrlRetrieved before the activity
 * finishes. webLoginStarted survives recreation so that a restored instance does not open the
 * browser a second time.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent as BrowserTabIntentBuilder
import androidx.lifecycle.LifecycleOwner
import app.core.Logger
import app.core.SsoLoginViewModel as WebLoginInteractorImpl
import app.core.WebErrorResult
import app.core.WebLoginCallbacks
import app.core.WebLoginLogTags as WebLoginLog
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.ProviderTypeEnum
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.web.api.WebErrorType
import com.dorrarex.platform.components.myk.auth.sso.web.impl.WebLoginCallbacksImpl
import java.io.Serializable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AccessTokenInfo
import app.core.YandexAuthViewModel
import app.core.YandexLoginState
import com.dorrarex.platform.components.myk.auth.sso.yandex.api.YandexErrorType
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk

/**
 * Short-lived activity that starts the one sign-in flow named by the identity-provider extra. It
 * finishes when a redirect URI arrives, or Yandex's sign-in answers. The Google and Facebook SDK launchers
 * are another revision's classes (in no file), so those providers' flows are not started here.
 */
class SsoActivity : ComponentActivity(), DIAware {

    /**
     * Bundle keys: one is read from the launch extras, the other from the saved instance state.
     */
    companion object {
        private const val EXTRA_IDENTITY_PROVIDER = "EXTRA_IDENTITY_PROVIDER"
        private const val KEY_WEB_LOGIN_STARTED = "KEY_WEB_LOGIN_STARTED"
    }

    override val di: DI by closestDI()
    /**
     * Set only on the account-portal path and cleared in onDestroy; while it is null,
     * redirectHandler resolves a fresh instance.
     */
    private var webLoginLauncher: WebLoginCallbacks? = null
    /**
     * Becomes true once the account-portal branch has run, and is saved in onSaveInstanceState.
     */
    private var webLoginStarted = false

    /**
     * Returns null when there are no extras or the key is absent; a value of another Serializable
     * type makes the cast throw ClassCastException.
     */
    private fun getProviderTypeFromIntent(): ProviderTypeEnum? = intent.extras?.let {
        // API 33 and later use the typed getSerializable overload; older releases fall back to the
        // deprecated untyped one.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            it.getSerializable(EXTRA_IDENTITY_PROVIDER, ProviderTypeEnum::class.java)
        } else {
            @Suppress("DEPRECATION") it.getSerializable(EXTRA_IDENTITY_PROVIDER)
        }
        serializable as ProviderTypeEnum?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webLoginStarted = savedInstanceState?.getBoolean(KEY_WEB_LOGIN_STARTED) ?: false
        // A recreated activity whose web login was already under way returns here, before the
        // provider branch and before the intent-data check.
        if (savedInstanceState != null && webLoginStarted) {
            finish()
            return
        }
        when (getProviderTypeFromIntent()) {
            // The Yandex sign-in SDK's screens sign the person in and hand back their token, which the UIS exchanges.
            ProviderTypeEnum.YANDEX -> {
                val yandex = di.direct.instance<YandexAuthViewModel>()
                val sdk = YandexAuthSdk(this, YandexAuthOptions(this, false))
                // The launcher is registered inside onCreate, which registerForActivityResult
                // requires, and it is launched immediately.
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    val token = runCatching { sdk.extractToken(result.resultCode, result.data) }.getOrNull()
                    Logger.debug(WebLoginLog.TAG, "Yandex sign-in: ${if (token != null) "token" else "none"}")
                    if (token != null) yandex.fetchUisToken(AccessTokenInfo(token.value))
                    else yandex.emitState(YandexLoginState.Error(YandexErrorType.Canceled))
                    // Finishes on both outcomes, success or error.
                    finish()
                }.launch(sdk.createLoginIntent(this, emptySet()))
            }

            ProviderTypeEnum.GOOGLE,
            ProviderTypeEnum.FACEBOOK -> {
                // The provider is read from the intent a second time, only for this log line.
                Logger.warn(WebLoginLog.TAG, "onCreate(): ${getProviderTypeFromIntent()}: its SDK's launcher is not in the app")
                finish()
            }

            ProviderTypeEnum.ACCOUNT_PORTAL_APPLE,
            ProviderTypeEnum.ACCOUNT_PORTAL_VK,
            ProviderTypeEnum.ACCOUNT_PORTAL_GENERAL,
            ProviderTypeEnum.ACCOUNT_PORTAL_YANDEX,
            ProviderTypeEnum.ACCOUNT_PORTAL_FACEBOOK,
            ProviderTypeEnum.ACCOUNT_PORTAL_GOOGLE -> {
                // The by delegate resolves lazily, on first access in the next lines, with this
                // activity passed as the LifecycleOwner argument.
                val webLoginLauncher: WebLoginCallbacks by di.instance<LifecycleOwner, WebLoginCallbacks>(arg = this)
                Logger.debug(WebLoginLog.TAG, "onCreate(activity = $this)")
                this.webLoginLauncher = webLoginLauncher
                (this.webLoginLauncher as WebLoginCallbacksImpl?)?.let { launcher ->
                    launcher.activity = this
                    // The !! holds because this branch is reached only with a non-null enum; the
                    // cast throws if toProviderType gives another ProviderType subtype.
                    val providerType =
                        getProviderTypeFromIntent()!!.toProviderType() as ProviderType.AccountPortal
                    val interactor = launcher.webLoginInteractor as WebLoginInteractorImpl
                    // The UIS's sign-in page for the provider, with the state the redirect must carry back
                    val authUrl = interactor.authorizationUrl(providerType)
                    Logger.debug(WebLoginLog.TAG, "login(providerType = $providerType)")
                    // Added before the browser opens, so the launcher receives lifecycle callbacks
                    // from this point on.
                    launcher.lifecycleOwner.lifecycle.addObserver(launcher)
                    try {
                        // VK opens through a plain ACTION_VIEW intent, which any app that handles
                        // the URL can take; every other portal provider opens in a Custom Tab.
                        if (providerType == ProviderType.AccountPortal.VK) {
                            val browserIntent = Intent(Intent.ACTION_VIEW)
                            browserIntent.data = Uri.parse(authUrl)
                            startActivity(browserIntent)
                        } else {
                            val browserTabIntent = BrowserTabIntentBuilder.Builder().build()
                            browserTabIntent.launchUrl(this, Uri.parse(authUrl))
                        }
                        // Set only when the launch did not throw.
                        launcher.awaitingAuthorization = true
                    } catch (e: ActivityNotFoundException) {
                        Logger.error(WebLoginLog.TAG, "login(providerType = $providerType) exception = ", e)
                        // When no browser is installed, the error goes out through the interactor
                        // and the activity stays open.
                        interactor.emitError(WebErrorResult(WebErrorType.BrowsersNotFound, providerType))
                    }
                }
                // Set even when the launch failed or the launcher was not a WebLoginCallbacksImpl.
                webLoginStarted = true
            }

            // With no provider extra, only the intent data below is acted on.
            null -> Unit
        }
        // The launch intent itself can carry a redirect URI, which is handled after any provider
        // branch.
        intent.data?.let {
            redirectHandler().onAuthorizationUrlRetrieved(it)
            finish()
        }
    }

    /** The running flow's handler, or for a redirect that starts the activity anew, a new one over the same web sign-in. */
    private fun redirectHandler() =
        (webLoginLauncher ?: di.direct.instance<LifecycleOwner, WebLoginCallbacks>(arg = this)) as WebLoginCallbacksImpl

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_WEB_LOGIN_STARTED, webLoginStarted)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference, so a later redirect resolves a new handler.
        webLoginLauncher = null
    }

    /**
     * Handles a redirect delivered to the already running instance, in the same way onCreate does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            redirectHandler().onAuthorizationUrlRetrieved(it)
            finish()
        }
    }
}
