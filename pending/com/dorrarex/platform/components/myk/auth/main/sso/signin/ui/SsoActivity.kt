package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.core.ActivityResultHost
import app.core.AppComponentApi
import app.core.ApplicationComponentOwner
import app.core.AuthEventTracker
import app.core.BrowserTabIntentBuilder
import app.core.CoroutineLauncher
import app.core.FacebookLoginLauncher
import app.core.FacebookLoginLog
import app.core.GoogleLoginLauncher
import app.core.LifecycleOwner
import app.core.Logger
import app.core.ScreenDefaults
import app.core.WebAuthInteractorImpl
import app.core.WebAuthLog
import app.core.WebErrorResult
import app.core.WebLoginCallbacks
import app.core.WebLoginLog
import app.core.WebResponseType
import app.core.YandexAuthEventLog
import app.core.YandexAuthEventTracker
import app.core.YandexDependency
import app.core.YandexLoginHelper
import app.core.YandexLoginLauncher
import app.core.YandexLoginLog
import app.core.onEachFinish
import com.facebook.FacebookSdk
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.ProviderTypeEnum
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.facebook.impl.FacebookLoginLauncherImpl
import com.dorrarex.platform.components.myk.auth.sso.web.api.WebErrorType
import com.dorrarex.platform.components.myk.auth.sso.web.impl.WebLoginInteractorImpl
import com.dorrarex.platform.components.myk.auth.sso.yandex.api.YandexLoginType
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.internal.strategy.LoginType
import java.io.Serializable
import java.security.SecureRandom
import kotlinx.coroutines.flow.launchIn
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.core.instance

/**
 * Short-lived activity that starts the one sign-in flow named by the identity-provider extra. It
 * finishes when that flow's launcher reports completion or when a redirect URI arrives.
 */
class SsoActivity : ComponentActivity(), ApplicationComponentOwner {

    companion object {
        /**
         * The extra must hold a ProviderTypeEnum. If the extra is absent, onCreate starts no flow.
         */
        private const val EXTRA_IDENTITY_PROVIDER = "EXTRA_IDENTITY_PROVIDER"
    }

    override val di: DI by closestDI()
    private var googleLoginLauncher: GoogleLoginLauncher? = null
    private var facebookLoginLauncher: FacebookLoginLauncher? = null
    private var yandexLoginLauncher: YandexLoginLauncher? = null
    private var webLoginLauncher: WebLoginCallbacks? = null
    private var webLoginStarted = false

    private fun getProviderTypeFromIntent(): ProviderTypeEnum? = intent.extras?.let {
        // API 33 added the typed getSerializable overload. Older releases only have the untyped
        // call, whose result is cast below.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            it.getSerializable(EXTRA_IDENTITY_PROVIDER, ProviderTypeEnum::class.java)!!
        } else {
            it.getSerializable(EXTRA_IDENTITY_PROVIDER)
        }
        serializable as ProviderTypeEnum?
    }

    override fun appComponent(): AppComponentApi = ScreenDefaults.appComponentApi

    override fun onComponentCreated() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && webLoginStarted) {
            finish()
        }
        when (getProviderTypeFromIntent()) {
            ProviderTypeEnum.GoogleSignIn -> {
                val googleLoginLauncher: GoogleLoginLauncher by di.instance()
                this.googleLoginLauncher = googleLoginLauncher
                this.googleLoginLauncher?.login(this)
            }

            ProviderTypeEnum.FacebookSignIn -> {
                val facebookLoginLauncher: FacebookLoginLauncher by di.instance<ActivityResultHost, FacebookLoginLauncher>(
                    arg = this
                )
                this.facebookLoginLauncher = facebookLoginLauncher
                (this.facebookLoginLauncher as FacebookLoginLauncherImpl?)?.let { launcher ->
                    if (!FacebookSdk.isInitialized()) {
                        Logger.debug(
                            FacebookLoginLog.TAG,
                            "login() facebook SDK is not initialized, start initialization"
                        )
                        // Login is started from the init callback so it never runs against an
                        // uninitialized SDK.
                        FacebookSdk.sdkInitialize(applicationContext) { launcher.startLogin() }
                    } else {
                        Logger.debug(FacebookLoginLog.TAG, "login() facebook SDK already initialized")
                        launcher.startLogin()
                    }
                }
            }

            ProviderTypeEnum.YandexSignIn -> {
                val yandexLoginLauncher: YandexLoginLauncher by di.instance<YandexDependency, YandexLoginLauncher>(
                    arg = YandexDependency(
                        context = this,
                        activityResultRegistry = activityResultRegistry
                    )
                )
                val yandexLoginHelper = yandexLoginLauncher as YandexLoginHelper
                Logger.debug(
                    YandexLoginLog.TAG,
                    "onCreate(): " + yandexLoginHelper.activityResultLauncher + " " +
                        yandexLoginHelper.lifecycleOwner.hashCode()
                )
                // ActivityResultRegistry only accepts a LifecycleOwner registration before the
                // owner is STARTED, so this has to happen in onCreate. The fixed key lets the
                // registry hand a pending result to the callback after the activity is recreated.
                yandexLoginHelper.activityResultLauncher = yandexLoginHelper.activityResultRegistry.register(
                    "YandexLoginLauncherImpl",
                    yandexLoginHelper.lifecycleOwner,
                    yandexLoginHelper.authSdk.contract
                ) { result -> yandexLoginHelper.handleResult(result) }
                this.yandexLoginLauncher = yandexLoginLauncher
                (this.yandexLoginLauncher as YandexLoginHelper?)?.let { helper ->
                    Logger.debug(YandexLoginLog.TAG, "login()")
                    // Maps the configured login type one-to-one onto the Yandex SDK's own
                    // LoginType.
                    val loginType = when (helper.settings.loginType) {
                        YandexLoginType.Native -> LoginType.NATIVE
                        YandexLoginType.ChromeTab -> LoginType.CHROME_TAB
                        YandexLoginType.WebView -> LoginType.WEBVIEW
                    }
                    val options = YandexAuthLoginOptions(loginType)
                    helper.activityResultLauncher?.launch(options)
                    val eventTracker = helper.eventTracker as YandexAuthEventTracker
                    Logger.info(YandexAuthEventLog.TAG, "onYandexSignInStarted()")
                    (eventTracker.reporter as AuthEventTracker).onAuthStarted(YandexAuthEventTracker.PROVIDER_TYPE)
                }
            }

            ProviderTypeEnum.AppleSignIn,
            ProviderTypeEnum.VkSignIn,
            ProviderTypeEnum.GeneralSignIn,
            ProviderTypeEnum.YandexLinkedAccount,
            ProviderTypeEnum.FacebookLinkedAccount,
            ProviderTypeEnum.GoogleLinkedAccount -> {
                val webLoginLauncher: WebLoginCallbacks by di.instance<LifecycleOwner, WebLoginCallbacks>(arg = this)
                val webLoginInteractor = webLoginLauncher as WebLoginInteractorImpl
                Logger.debug(WebLoginLog.TAG, "onCreate(activity = $this)")
                webLoginInteractor.context = this
                intent?.data?.let { webLoginInteractor.onAuthorizationUrlRetrieved(it) }
                this.webLoginLauncher = webLoginLauncher
                (this.webLoginLauncher as WebLoginInteractorImpl?)?.let { launcher ->
                    val providerType =
                        getProviderTypeFromIntent()!!.toProviderType() as ProviderType.AccountPortal
                    launcher.isAuthorizationCompleted = false
                    val interactor = launcher.authorizationInteractor as WebAuthInteractorImpl
                    interactor.providerType = providerType
                    val providerPath = when (providerType) {
                        ProviderType.AccountPortal.Apple -> "apple"
                        ProviderType.AccountPortal.Facebook -> "facebook"
                        ProviderType.AccountPortal.General -> ""
                        ProviderType.AccountPortal.Google -> "google"
                        ProviderType.AccountPortal.VK -> "vk"
                        ProviderType.AccountPortal.Yandex -> "yandex"
                    }
                    // state and nonce protect the authorization round trip, so they come from a secure source
                    val secureRandom = SecureRandom()
                    // nextInt(Int.MAX_VALUE) yields 0..2147483646, so each value is a decimal
                    // string of at most 10 digits. State is kept on the interactor; the nonce is
                    // sent only in the request.
                    interactor.state = secureRandom.nextInt(Int.MAX_VALUE).toString()
                    val nonce = secureRandom.nextInt(Int.MAX_VALUE).toString()
                    val settings = interactor.settings
                    val builder = Uri.parse(settings.baseUrl).buildUpon()
                    // General has no provider segment, so its URL is baseUrl/connect/authorize,
                    // while Google gives baseUrl/google/connect/authorize.
                    if (providerPath.isNotEmpty()) {
                        builder.appendPath(providerPath)
                    }
                    // OpenID Connect response types: implicit flow returns an id_token directly,
                    // and the code flow returns an authorization code.
                    val responseType = when (settings.responseType) {
                        WebResponseType.Implicit -> "id_token"
                        WebResponseType.AuthCode -> "code"
                    }
                    // appendQueryParameter percent-encodes each value, so redirect_uri and scope
                    // can contain reserved characters.
                    val authUrl = builder.appendPath("connect").appendPath("authorize")
                        .appendQueryParameter("client_id", settings.clientId)
                        .appendQueryParameter("redirect_uri", settings.redirectUri)
                        .appendQueryParameter("response_type", responseType)
                        .appendQueryParameter("scope", settings.scope)
                        .appendQueryParameter("nonce", nonce)
                        .appendQueryParameter("state", interactor.state)
                        .build().toString()
                    Logger.debug(WebLoginLog.TAG, "login(providerType = $providerType)")
                    val context = launcher.context
                    // With no context nothing is launched and isAuthorizationInProgress is left as
                    // it was.
                    if (context != null) {
                        // The observer is attached before the browser opens so it sees the
                        // lifecycle events that occur when the user comes back.
                        launcher.lifecycleOwner.lifecycle.addObserver(launcher)
                        try {
                            // VK opens through a plain ACTION_VIEW intent handled by whatever app
                            // the system picks. Every other provider uses a browser tab.
                            if (providerType == ProviderType.AccountPortal.VK) {
                                val browserIntent = Intent(Intent.ACTION_VIEW)
                                browserIntent.data = Uri.parse(authUrl)
                                context.startActivity(browserIntent)
                            } else {
                                val browserTabIntent = BrowserTabIntentBuilder().build()
                                browserTabIntent.launchUrl(context, Uri.parse(authUrl))
                            }
                            Logger.info(WebAuthLog.TAG, "onAuthorizationStarted()")
                            (interactor.eventTracker as AuthEventTracker).onAuthStarted(interactor.providerType)
                            // Set only after the launch call returned without throwing.
                            launcher.isAuthorizationInProgress = true
                        } catch (e: ActivityNotFoundException) {
                            Logger.error(WebLoginLog.TAG, "login(providerType = $providerType) exception = ", e)
                            Logger.warn(WebAuthLog.TAG, "onAuthorizationError()")
                            interactor.emitResult(
                                WebErrorResult(WebErrorType.BrowsersNotFound, interactor.providerType)
                            )
                        }
                    }
                }
                // Set even when no context was available and nothing was launched.
                webLoginStarted = true
            }

            null -> Unit
        }
        // Collectors are attached only on a fresh start. Each one runs in this activity's scope
        // and finishes it once its launcher emits true.
        if (savedInstanceState == null) {
            (yandexLoginLauncher as YandexLoginHelper?)?.isFinished
                ?.onEachFinish { if (it) finish() }
                ?.launchIn(CoroutineLauncher.scopeOf(this))
            (facebookLoginLauncher as FacebookLoginLauncherImpl?)?.isFinished
                ?.onEachFinish { if (it) finish() }
                ?.launchIn(CoroutineLauncher.scopeOf(this))
            (googleLoginLauncher as GoogleLoginLauncherImpl?)?.isFinished
                ?.onEachFinish { if (it) finish() }
                ?.launchIn(CoroutineLauncher.scopeOf(this))
            (webLoginLauncher as WebLoginInteractorImpl?)?.isFinished
                ?.onEachFinish { if (it) finish() }
                ?.launchIn(CoroutineLauncher.scopeOf(this))
        }
        // A launch intent carrying a URI is treated as the authorization redirect. It is handed to
        // the web launcher and the activity closes.
        intent.data?.let {
            (webLoginLauncher as WebLoginInteractorImpl?)?.onAuthorizationUrlRetrieved(it)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launchers are bound to this instance, so the references are dropped once it is
        // destroyed.
        googleLoginLauncher = null
        facebookLoginLauncher = null
        yandexLoginLauncher = null
        webLoginLauncher = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A redirect delivered to the running instance is handled the same way as one in the
        // launch intent. Intents without data are ignored.
        intent.data?.let {
            (webLoginLauncher as WebLoginInteractorImpl?)?.onAuthorizationUrlRetrieved(it)
            finish()
        }
    }
}
