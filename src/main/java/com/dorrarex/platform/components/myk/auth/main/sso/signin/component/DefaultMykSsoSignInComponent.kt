package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.decompose.extensions.compose.stack.Children as nt0c
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.SlotNavigation as ja2
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation as wa2
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.dorrarex.platform.components.myk.auth.main.sso.signup.component.MykSsoSignUpOutput
import app.core.AuthError as ProfileSettings
import app.core.AuthErrorDialogComponentFactory
import app.core.ErrorIntent
import app.core.FacebookLoginInteractor
import app.core.NewFacebookState
import app.core.NewWebState
import app.core.NewYandexState
import app.core.OpenEmailAuth
import app.core.SsoChooseLicense
import app.core.SsoDialogIntent
import app.core.SsoFinish
import app.core.SsoNavigationEvent
import app.core.SsoShowSsoError
import app.core.SsoSignInArgs
import app.core.SsoSignInMessage
import app.core.SsoSignInStore
import app.core.SsoSignUpNav
import app.core.SsoUisErrorEvent
import app.core.SsoUisErrorWrapper
import app.core.WebLoginInteractor
import app.core.YandexLoginInteractor
import com.arkivanov.decompose.ComponentContext as z21
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogTypeUnknown
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialogAction
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInComponent
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInScreen
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import androidx.compose.ui.Modifier as vl5

/** What leaves the SSO sign-in step: signed in, the e-mail sign-in chosen, or closed. */
internal sealed interface SsoSignInOutput {
    data object Done : SsoSignInOutput
    data object OpenEmail : SsoSignInOutput
    data object Close : SsoSignInOutput
}

/**
 * SSO sign-in screen. It holds a child stack that starts at SignIn, a dialog slot for auth and SSO
 * dialogs, and a store fed by the login providers. The SSO sign-up child, the agreement, the
 * progress and SSO dialogs and the Google sign-in have their factories in no file, so the stack
 * holds the sign-in entry and the dialog slot the wizard's error dialog.
 */
internal class DefaultMykSsoSignInComponent constructor(
    componentContext: z21,
    private val args: SsoSignInArgs,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val storeFactory: (SsoSignInArgs) -> SsoSignInStore,
    private val outCallback: (SsoSignInOutput) -> Unit,
    private val yandexLoginInteractor: YandexLoginInteractor?,
    private val facebookLoginInteractor: FacebookLoginInteractor?,
    private val webLoginInteractor: WebLoginInteractor,
    private val signUpComponentFactory: (z21, app.core.ProviderSelectionArgs, (MykSsoSignUpOutput) -> Unit) -> ComposeComponent,
) : MykSsoSignInComponent,
    z21 by componentContext {

    /** The step's own screens. */
    @Serializable
    internal sealed interface SsoSignInConfig {
        @Serializable
        data object SignIn : SsoSignInConfig

        /** A new identity creates its account (with the UIS token of [signUpArgs]). */
        @Serializable
        data object SignUp : SsoSignInConfig
    }

    private var signUpArgs: app.core.ProviderSelectionArgs? = null

    // Kept in the instance keeper under the store's type, so it survives configuration changes
    override val store: SsoSignInStore = componentContext.instanceKeeper.getStore { storeFactory(args) }

    private val navigation = wa2<SsoSignInConfig>()

    /**
     * The stack starts with a single SignIn entry. SignIn creates no child component: the screen is
     * drawn from this component.
     */
    private val stack =
        childStack(
            source = navigation,
            serializer = SsoSignInConfig.serializer(),
            initialConfiguration = SsoSignInConfig.SignIn,
        ) { config: SsoSignInConfig, context: z21 ->
            when (config) {
                is SsoSignInConfig.SignIn -> this
                is SsoSignInConfig.SignUp -> signUpArgs?.let { signUpComponentFactory(context, it) { output ->
                    when (output) {
                        MykSsoSignUpOutput.Completed -> outCallback(SsoSignInOutput.Done)
                        MykSsoSignUpOutput.Back -> navigation.pop()
                        MykSsoSignUpOutput.Error -> navigation.pop { dialogNavigation.activate(ProfileSettings(MykAuthErrorDialogTypeUnknown(ResultNative.Fail.code, true))) }
                    }
                } } ?: this
            }
        }

    private val dialogNavigation = ja2<ProfileSettings>()

    /**
     * Each ProfileSettings variant opens exactly one dialog type, built from the child context and
     * the configuration.
     */
    internal val dialogSlot =
        childSlot(
            source = dialogNavigation,
            serializer = ProfileSettings.serializer(),
            handleBackButton = true,
        ) { configuration: ProfileSettings, childContext: z21 ->
            authErrorDialogComponentFactory.create(childContext, configuration.errorType,
                { action -> dialogNavigation.dismiss(); store.accept(ErrorIntent(action)) },
                { dialogNavigation.dismiss(); store.accept(SsoDialogIntent(SsoDialogAction.BackConfirm)) })
        }

    init {
        // In CREATE_DESTROY mode the bindings are active from lifecycle create until destroy.
        // Provider states arriving outside that window do not reach the store.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // Every SSO provider state is logged and forwarded to the store as an intent
            yandexLoginInteractor
                ?.yandexStates
                ?.bindTo(
                    YandexStateMapper(
                        downstream = FlowCollector<NewYandexState> { store.accept(it) },
                    )::emit
                )

            facebookLoginInteractor
                ?.facebookStates
                ?.bindTo(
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

            // Where the step goes is the state's last event; each new one is acted on once.
            store.states.map { it.event }.distinctUntilChanged() bindTo { onEvent(it) }
            store.labels bindTo { if (it is SsoSignUpNav) onEvent(it) }
        }
    }

    private fun onEvent(event: Any?) {
        when (event) {
            SsoFinish, SsoChooseLicense -> outCallback(SsoSignInOutput.Done)
            is OpenEmailAuth -> outCallback(SsoSignInOutput.OpenEmail)
            SsoNavigationEvent.Close -> outCallback(SsoSignInOutput.Close)
            SsoShowSsoError -> dialogNavigation.activate(ProfileSettings(MykAuthErrorDialogTypeUnknown(ResultNative.Fail.code, false)))
            SsoUisErrorWrapper.Offline -> dialogNavigation.activate(ProfileSettings(NoConnection))
            is SsoUisErrorEvent -> dialogNavigation.activate(ProfileSettings(MykAuthErrorDialogTypeUnknown(ResultNative.Fail.code, true)))
            // A new identity signs up with its token.
            is SsoSignUpNav -> {
                signUpArgs = app.core.ProviderSelectionArgs(event.uisToken, event.selectedProviderType)
                navigation.push(SsoSignInConfig.SignUp)
            }
        }
    }

    @Composable
    override fun Render(modifier: vl5) {
        // Only the active stack child is drawn, together with this component's dialog.
        nt0c(stack) { child ->
            if (child.instance !== this) (child.instance as ComposeComponent).Render(modifier) else
            MykSsoSignInScreen(
                component = child.instance as MykSsoSignInComponent,
                modifier = modifier,
            )
        }
        val dialog by dialogSlot.subscribeAsState()
        dialog.child?.instance?.Render(vl5)
    }
}
