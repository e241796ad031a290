package com.dorrarex.platform.components.myk.auth.main.signin.component

import androidx.compose.runtime.Composable
import app.core.AuthResult
import app.core.AuthErrorDialogComponentFactory
import app.core.AuthDialogComponentFactory
import app.core.AgreementComponentFactory
import app.core.CaptchaComponentFactory
import app.core.SecretCodeComponentFactory
import app.core.SignUpComponentFactory
import app.core.QrCodeComponentFactory
import app.core.HCaptchaComponentFactory
import com.dorrarex.platform.components.myk.auth.main.signin.component.SignIn
import app.core.SignInContent
import app.core.SignInStore
import app.core.ChildSlot2
import app.core.Children
import app.core.ConfigHolder3
import app.core.ContentOwner
import app.core.DialogNavigator
import app.core.LicenseScreenArgs
import app.core.Modifier2
import app.core.SubscriptionRelay
import app.core.SecretCodeParams
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.core.childSlot
import app.core.childStack
import app.core.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode

/**
 * Sign-in component: keeps the store, a navigation stack and a dialog slot, and forwards every
 * store label to outCallback as the sign-in result.
 */
internal class DefaultMykSignInComponent(
    componentContext: ContentOwner,
    args: LicenseScreenArgs,
    private val storeFactory: (LicenseScreenArgs) -> SignInStore,
    private val outCallback: (AuthResult) -> Unit,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val agreementComponentFactory: AgreementComponentFactory,
    private val captchaComponentFactory: CaptchaComponentFactory,
    private val secretCodeComponentFactory: SecretCodeComponentFactory,
    private val signUpComponentFactory: SignUpComponentFactory,
    private val qrCodeComponentFactory: QrCodeComponentFactory,
    private val hCaptchaComponentFactory: HCaptchaComponentFactory,
) : SignIn,
    ContentOwner by componentContext {

    companion object {
        private val TAG = DefaultMykSignInComponent::class.simpleName
    }

    /**
     * Obtained through the instance keeper instead of built directly, so a store kept there is
     * reused when the component is recreated.
     */
    private val store: SignInStore =
        componentContext.instanceKeeper.getStore { storeFactory(args) }

    /**
     * Navigation variables for the navigation inside SignIn widget.
     */
    private val stackNavigation: SubscriptionRelay<SecretCodeParams> =
        SubscriptionRelay()

    /**
     * The child factory ignores the configuration and returns this component, so every stack entry
     * renders the same sign-in screen.
     */
    private val stack: ChildSlot2<*, SignIn> = childStack(
        source = stackNavigation,
        initialConfiguration = InitialConfig,
        serializer = SecretCodeParams.serializer(),
        childFactory = { _: SecretCodeParams, _: ContentOwner ->
            this
        },
    )

    /**
     * Navigation variables for dialogs displaying
     */
    private val dialogNavigation: DialogNavigator<ConfigHolder3> = DialogNavigator()
    /**
     * Back presses close an open dialog here first; the child is again this component.
     */
    private val dialogSlot: ChildSlot2<ConfigHolder3, Any> = childSlot(
        source = dialogNavigation,
        serializer = ConfigHolder3.serializer(),
        handleBackButton = true,
        childFactory = { _: ConfigHolder3, _: ContentOwner ->
            this
        },
    )

    /**
     * Labels are forwarded only between create and destroy of the lifecycle.
     */
    init {
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label -> outCallback(label) }
        }
    }

    @Composable
    override fun Render(modifier: Modifier2) {
        // The active child is ignored; the sign-in content is always drawn.
        Children(stack = stack) { _ ->
            SignInContent(component = this@DefaultMykSignInComponent, modifier = modifier)
        }
    }
}
