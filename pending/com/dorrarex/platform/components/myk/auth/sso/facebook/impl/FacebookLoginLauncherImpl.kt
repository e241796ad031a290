/*
 * Starts a Facebook sign-in that asks for the email read permission. Each login() first logs out
 * any existing session on the shared LoginManager, then launches the login through the activity
 * result host and reports the start to analytics. Login results reach a FacebookLoginCallback that
 * is registered once per launcher, lazily, on the first login().
 */
package com.dorrarex.platform.components.myk.auth.sso.facebook.impl

import app.core.ActivityResultHost
import app.core.AuthEventTracker
import app.core.FacebookLogTags
import app.core.FacebookLoginCallback
import app.core.FacebookLoginFlow
import app.core.FacebookLoginInteractor
import app.core.FacebookLoginLauncher
import app.core.Logger2
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FacebookLoginLauncherImpl(
    private val interactor: FacebookLoginInteractor,
    private val activityResultRegistryOwner: ActivityResultHost
) : FacebookLoginLauncher {

    private val loginState = MutableStateFlow(false)

    override val loginStateFlow: StateFlow<Boolean> = loginState

    private val loginManager: Lazy<LoginManager> = lazy {
        LoginManager.getInstance().also {
            Logger2.debug(FacebookLogTags.tag, "registerCallback()")
            // This lazy block runs only on first access, which comes after construction, so
            // callbackManager (declared below) is already set. The callback is bound to this
            // launcher and is registered once per instance.
            it.registerCallback(callbackManager.value, FacebookLoginCallback(this))
        }
    }

    private val callbackManager: Lazy<CallbackManager> = lazy { CallbackManager.Factory.create() }

    override fun login() {
        Logger2.debug(FacebookLogTags.tag, "loginAfterInit()")
        loginManager.value.logOut()

        loginManager.value.logInWithReadPermissions(
            activityResultRegistryOwner, callbackManager.value, listOf("email")
        )
        ((interactor as FacebookLoginFlow).loginAnalytics as AuthEventTracker)
            .onLoginStarted(FacebookLoginFlow.facebookScheme)
    }
}
