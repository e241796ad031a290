package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import androidx.compose.runtime.Composable
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import kotlin.reflect.typeOf
import app.core.AgreementComponentFactory
import app.core.AuthDialogComponentFactory
import app.core.AuthErrorDialogComponentFactory
import app.core.FacebookLoginInteractor
import app.core.GoogleLoginInteractor
import app.core.MykSsoSignUpComponentFactory
import app.core.NewFacebookState
import app.core.NewGoogleState
import app.core.NewWebState
import app.core.NewYandexState
import app.core.ProfileSettings
import app.core.SsoDialogComponentFactory
import app.core.SsoSignInArgs
import app.core.SsoSignInComponent
import com.dorrarex.platform.components.myk.auth.main.sso.signin.component.SsoSignInConfig
import app.core.SsoSignInStore
import app.core.WebLoginInteractor
import app.core.YandexLoginInteractor
import app.core.aq7
import app.core.ja2
import kotlinx.coroutines.flow.FlowCollector
import app.core.mt0
import app.core.nt0
import app.core.td8
import app.core.wa2
import app.core.z21

/**
 * SSO sign-in screen. It holds a child stack that starts at SignIn, a dialog slot for auth and SSO
 * dialogs, and a store fed by four login providers.
 */
internal class DefaultMykSsoSignInComponent constructor(
    componentContext: z21,
    private val args: SsoSignInArgs,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val ssoDialogComponentFactory: SsoDialogComponentFactory,
    private val mykSsoSignUpComponentFactory: MykSsoSignUpComponentFactory,
    private val storeFactory: (SsoSignInArgs) -> SsoSignInStore,
    private val agreementComponentFactory: AgreementComponentFactory,
    private val outCallback: (SsoSignInOutput) -> Unit,
    private val yandexLoginInteractor: YandexLoginInteractor,
    private val googleLoginInteractor: GoogleLoginInteractor,
    private val facebookLoginInteractor: FacebookLoginInteractor,
    private val webLoginInteractor: WebLoginInteractor,
) : SsoSignInComponent,
    z21 by componentContext {

    // Kept in the instance keeper under the store's type, so it survives configuration changes
    private val store: SsoSignInStore = aq7.H(componentContext.c(), typeOf<SsoSignInStore>()) {
        storeFactory(args)
    }

    private val navigation = wa2()

    /**
     * The stack starts with a single SignIn entry. SignIn creates no child component; only SignUp
     * builds one, and it reuses this component's args and outCallback.
     */
    private val stack =
        nt0.v(
            this,
            navigation,
            SsoSignInConfig.serializer(),
            { listOf(SsoSignInConfig.SignIn) },
        ) { config: SsoSignInConfig, childContext: z21 ->
            when (config) {
                is SsoSignInConfig.SignIn -> SsoSignInChild.SignIn

                is SsoSignInConfig.SignUp -> SsoSignInChild.SignUp(
                    mykSsoSignUpComponentFactory(
                        componentContext = childContext,
                        args = args,
                        outCallback = outCallback,
                    )
                )
            }
        }

    private val dialogNavigation = ja2()

    /**
     * Each ProfileSettings variant opens exactly one dialog type, built from the child context and
     * the configuration.
     */
    private val dialogSlot =
        td8.X(
            this,
            dialogNavigation,
            ProfileSettings.serializer(),
            true,
        ) { configuration: ProfileSettings, childContext: z21 ->
            when (configuration) {
                is ProfileSettings.AuthError -> SsoSignInDialogChild.AuthError(
                    authErrorDialogComponentFactory(childContext, configuration)
                )

                is ProfileSettings.Auth -> SsoSignInDialogChild.Auth(
                    authDialogComponentFactory(childContext, configuration)
                )

                is ProfileSettings.Sso -> SsoSignInDialogChild.Sso(
                    ssoDialogComponentFactory(childContext, configuration)
                )
            }
        }

    init {
        // In CREATE_DESTROY mode the bindings are active from lifecycle create until destroy.
        // Provider states arriving outside that window do not reach the store.
        mt0.j(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // Every SSO provider state is logged and forwarded to the store as an intent
            yandexLoginInteractor
                .yandexStates
                .bindTo(
                    YandexStateMapper(
                        downstream = FlowCollector<NewYandexState> { store.accept(it) },
                    )::emit
                )

            // Google exposes authEvents rather than a states stream, so its mapper consumes
            // AuthEvent.
            googleLoginInteractor
                .authEvents
                .bindTo(
                    GoogleStateMapper(
                        downstream = FlowCollector<NewGoogleState> { store.accept(it) },
                    )::emit
                )

            facebookLoginInteractor
                .facebookStates
                .bindTo(
                    FacebookStateMapper(
                        downstream = FlowCollector<NewFacebookState> { store.accept(it) },
                    )::emit
                )

            webLoginInteractor
                .webStates
                .bindTo(
                    WebStateMapper(
                        downstream = FlowCollector<NewWebState> { store.accept(it) },
                    )::emit
                )
        }
    }

    @Composable
    override fun Render(modifier: vl5) {
        // Only the active stack child is passed to SsoSignInContent, together with this component
        // and the caller's modifier.
        nt0.c(stack) { child ->
            SsoSignInContent(
                child = child,
                component = this@DefaultMykSsoSignInComponent,
                modifier = modifier,
            )
        }
    }
}
