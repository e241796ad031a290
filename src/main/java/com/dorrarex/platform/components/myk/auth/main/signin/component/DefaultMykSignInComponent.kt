package com.dorrarex.platform.components.myk.auth.main.signin.component

import androidx.compose.runtime.Composable
import app.core.AuthErrorDialogComponentFactory
import app.core.DialogConfig
import app.core.LicenseScreenArgs
import app.core.MykSignInComponent
import app.core.MykSignInStore
import app.core.NavigateToSignIn
import app.core.FinishWizard
import app.core.SelectLicense
import app.core.SignUpArgs
import app.core.SignUpComponentFactory
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInScreen
import androidx.compose.ui.Modifier as Modifier2
import kotlinx.serialization.Serializable

/**
 * Sign-in component: keeps the store, a navigation stack and a dialog slot, and hands the store's
 * labels to SignInIntentHandler; what leaves the step goes to outCallback.
 */
internal class DefaultMykSignInComponent(
    componentContext: ComponentContext,
    args: LicenseScreenArgs,
    private val storeFactory: (LicenseScreenArgs) -> MykSignInStore,
    private val outCallback: (Any) -> Unit,
    internal val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val signUpComponentFactory: SignUpComponentFactory,
    private val captchaComponentFactory: app.core.CaptchaComponentFactory,
    private val secretCodeComponentFactory: app.core.SecretCodeComponentFactory,
    private val regionComponentFactory: app.core.MykChooseRegionComponentFactory,
    private val agreementComponentFactory: (ComponentContext, app.core.AgreementStoreArgs, () -> Unit) -> ComposeComponent,
) : MykSignInComponent, ComposeComponent,
    ComponentContext by componentContext {

    companion object {
        val tag = DefaultMykSignInComponent::class.simpleName!!
    }

    /** The sign-in step's own screens. */
    @Serializable
    internal sealed interface Config {
        @Serializable
        data object SignIn : Config

        @Serializable
        data object SignUp : Config

        /** The image captcha the servers asked for (then the secret code, if the account has a second factor). */
        @Serializable
        data class Captcha(val isSignIn: Boolean) : Config

        /** The secret code sent to the account's phone (a second factor). */
        @Serializable
        data object SecretCode : Config

        /** The statement the sign-up form's terms link opens. */
        @Serializable
        data object Agreement : Config

        /** The region new accounts are created in. */
        @Serializable
        data object Regions : Config
    }

    /**
     * Obtained through the instance keeper instead of built directly, so a store kept there is
     * reused when the component is recreated.
     */
    override val store: MykSignInStore =
        componentContext.instanceKeeper.getStore { storeFactory(args) }

    /**
     * Navigation variables for the navigation inside SignIn widget.
     */
    internal val stackNavigation: StackNavigation<Config> = StackNavigation()

    /**
     * The sign-in entry is this component itself; sign-up is its own step, whose way back pops it.
     */
    private val stack: Value<ChildStack<Config, ComposeComponent>> = childStack(
        source = stackNavigation,
        initialConfiguration = Config.SignIn,
        serializer = Config.serializer(),
        childFactory = { config: Config, context: ComponentContext ->
            when (config) {
                Config.SignIn -> this
                Config.SignUp -> signUpComponentFactory.create(
                    context,
                    SignUpArgs(args.preselectedRegion, args.agreementPurpose, args.licenseFilter, args.shouldSuggestLicensesFromMyk),
                ) { output -> if (output == NavigateToSignIn) stackNavigation.pop() else if (output == app.core.ShowImageCaptcha) stackNavigation.push(Config.Captcha(false)) else if (output == app.core.SelectRegionNav) stackNavigation.push(Config.Regions) else if (output == app.core.OpenAgreement) stackNavigation.push(Config.Agreement) else onOutput(output) }
                Config.Agreement -> agreementComponentFactory(context, app.core.AgreementStoreArgs(args.agreementPurpose)) { stackNavigation.pop() }
                Config.Regions -> regionComponentFactory.create(context) { stackNavigation.pop() }
                is Config.Captcha -> captchaComponentFactory.create(
                    context, app.core.CaptchaArgs(args.licenseFilter, config.isSignIn, args.shouldSuggestLicensesFromMyk),
                ) { output -> if (output is app.core.CaptchaBackAction) stackNavigation.pop { onCaptchaBack(output.backReason) } else onOutput(output) }
                Config.SecretCode -> secretCodeComponentFactory.create(
                    context, app.core.SecretCodeArgs(args.licenseFilter, args.shouldSuggestLicensesFromMyk),
                ) { output -> when (output) { app.core.CaptchaBack -> stackNavigation.pop(); is app.core.CaptchaFinish -> onOutput(FinishWizard(output.predicate)); else -> onOutput(SelectLicense) } }
            }
        },
    )

    /**
     * Navigation variables for dialogs displaying
     */
    internal val dialogNavigation: SlotNavigation<DialogConfig> = SlotNavigation()
    /**
     * Back presses close an open dialog here first.
     */
    override val dialogSlot: Value<ChildSlot<DialogConfig, ComposeComponent>> = childSlot(
        source = dialogNavigation,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = { config: DialogConfig, context: ComponentContext ->
            dialogChild(this, config, context)
        },
    )

    /** Back from the captcha to the step under it: a taken e-mail is told on the sign-up form (its "email exists" dialog). */
    private fun onCaptchaBack(reason: com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason) {
        val signUp = stack.value.active.instance as? com.dorrarex.platform.components.myk.auth.main.signup.component.MykSignUpComponent
        if (reason == com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason.EmailAlreadyExists) signUp?.store?.accept(app.core.EmailAlreadyExistsClicked)
    }

    /** Hands what leaves the sign-in step to the parent. */
    internal fun onOutput(output: Any) = outCallback(output)

    /**
     * Labels are handled only between create and destroy of the lifecycle.
     */
    init {
        val intentHandler = SignInIntentHandler(this, args)
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label -> intentHandler(label) }
        }
    }

    @Composable
    override fun Render(modifier: Modifier2) {
        // The sign-in entry draws the sign-in screen; another step draws itself.
        Children(stack = stack) { child ->
            if (child.instance === this) {
                MykSignInScreen(component = this@DefaultMykSignInComponent, modifier = modifier)
            } else {
                child.instance.Render(modifier)
            }
        }
    }
}
