/*
 * Runs the captcha step of the auth flow as a Decompose component. An MVIKotlin store emits
 * labels, and the init block turns each label into one of three things: a callback to the parent,
 * a change to the child stack, or a change to the dialog slot. The stack starts on the captcha
 * screen and can be replaced as a whole by a secret-code child, whose own callbacks either go back
 * or pass results upward. A separate slot shows at most one progress or error dialog, and actions
 * taken in an error dialog are sent back into the store.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.component

import androidx.compose.runtime.Composable
import app.core.AuthDialogComponentFactory
import app.core.AuthError
import app.core.AuthErrorDialogComponentFactory
import app.core.BackNavigation
import app.core.CaptchaArgs
import app.core.CaptchaBack
import app.core.CaptchaBackAction
import app.core.CaptchaChild
import app.core.CaptchaConfig
import app.core.CaptchaChooseLicense
import app.core.CaptchaComponent
import app.core.CaptchaFinish
import app.core.CaptchaStore
import app.core.ChildConfig
import com.arkivanov.decompose.extensions.compose.stack.Children
import app.core.NavigateToLicenses as ChooseLicenseRequested
import app.core.ChooseLicenseState
import app.core.DialogConfig
import app.core.HCaptchaNav
import com.arkivanov.decompose.router.slot.SlotNavigation as DialogNavigator
import app.core.FinishWizard
import app.core.Logger2
import androidx.compose.ui.Modifier as Modifier2
import app.core.OnActionClicked
import app.core.SecretCodeArgs
import app.core.SecretCodeChild
import app.core.SecretCodeComponentFactory
import app.core.SecretCodeConfig
import app.core.ShowAuthDialogAction
import app.core.ShowAuthErrorAction as ShowAuthErrorDialogAction
import app.core.ShowSecretCode
import com.arkivanov.decompose.router.stack.StackNavigation as SubscriptionRelay
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.decompose.router.stack.childStack as bindChildStack
import com.arkivanov.decompose.router.slot.childSlot as childDialog
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaScreen

/**
 * outCallback takes Any, and this class passes it CaptchaBackAction, ChooseLicenseState or
 * FinishWizard, so the parent must handle each of those types.
 */
class DefaultCaptchaComponent(
    componentContext: ComponentContext,
    args: CaptchaArgs,
    private val storeFactory: (CaptchaArgs) -> CaptchaStore,
    private val outCallback: (Any) -> Unit,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val secretCodeComponentFactory: SecretCodeComponentFactory
) : CaptchaComponent, ComponentContext by componentContext {

    /**
     * instanceKeeper keeps the store alive across configuration changes, so storeFactory runs only
     * when no store is already kept, and the args given on a later recreation are ignored.
     */
    internal val store: CaptchaStore = instanceKeeper.getStore(
        factory = { storeFactory.invoke(args) }
    )

    private val navigation = SubscriptionRelay<ChildConfig>()
    /**
     * Configs are saved through ChildConfig.serializer(), so the active step, including the
     * secret-code flags, is restored after the component is recreated.
     */
    private val stack = bindChildStack(
        source = navigation,
        serializer = ChildConfig.serializer(),
        initialConfiguration = CaptchaConfig,
        childFactory = { config, childComponentContext ->
            when (config) {
                // The captcha step has no child component of its own: Render draws CaptchaScreen
                // for it and passes this component in.
                CaptchaConfig -> CaptchaChild
                is SecretCodeConfig -> {
                    SecretCodeChild(
                        secretCodeComponentFactory.create(
                            context = childComponentContext,
                            args = SecretCodeArgs(config.licenseFilter, config.shouldSuggestLicensesFromMyk),
                            outCallback = {
                                when (it) {
                                    CaptchaBack -> {
                                        // ShowSecretCode puts a single SecretCodeConfig in place
                                        // with replaceAll, so pop has nothing to go back to and
                                        // reports false. Back from the secret-code step therefore
                                        // reaches the parent as CaptchaBackAction with the Back
                                        // reason.
                                        navigation.pop { isSuccess ->
                                            if (!isSuccess) {
                                                outCallback.invoke(CaptchaBackAction(backReason = CaptchaBackReason.Back))
                                            }
                                        }
                                    }
                                    CaptchaChooseLicense -> {
                                        // The child asks for a licence choice with the same
                                        // outcome as the store's ChooseLicenseRequested label, so
                                        // the parent sees one signal for both.
                                        outCallback.invoke(ChooseLicenseState)
                                    }
                                    is CaptchaFinish -> {
                                        outCallback.invoke(
                                            FinishWizard(it.predicate)
                                        )
                                    }
                                }
                            }
                        )
                    )
                }
            }
        }
    )

    /**
     * A slot holds at most one dialog, so activating a new config replaces the dialog on screen,
     * for example an error dialog replacing a progress dialog.
     */
    private val dialogNavigation = DialogNavigator<DialogConfig>()
    /**
     * Because handleBackButton is true, system back closes an open dialog before the stack or the
     * parent gets the back event.
     */
    internal val dialogSlot = childDialog(
        source = dialogNavigation,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = ::dialogChild
    )

    init {
        // CREATE_DESTROY keeps the label subscription from create until destroy, so labels emitted
        // while the screen is stopped are still handled.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo {
                when (it) {
                    is BackNavigation -> outCallback.invoke(CaptchaBackAction(backReason = it.backReason))
                    ChooseLicenseRequested -> outCallback.invoke(ChooseLicenseState)
                    is FinishWizard -> outCallback.invoke(it)
                    // replaceAll removes the captcha config from the stack. The flags from args
                    // are copied into the config so they are saved with it.
                    ShowSecretCode -> navigation.replaceAll(
                        SecretCodeConfig(
                            licenseFilter = args.licenseFilter,
                            shouldSuggestLicensesFromMyk = args.shouldSuggestLicensesFromMyk,
                            isSignIn = args.isSignIn,
                        )
                    )
                    is ShowAuthDialogAction -> {
                        // A null type means the progress dialog should close, so the slot is
                        // dismissed. A non-null type opens AuthProgress in place of whatever
                        // dialog is showing.
                        it.type?.let { type -> dialogNavigation.activate(app.core.AuthProgress(type)) } ?: dialogNavigation.dismiss()
                    }
                    is ShowAuthErrorDialogAction -> dialogNavigation.activate(AuthError(it.dialog))
                }
            }
        }
    }

    /**
     * Builds the slot's child for a DialogConfig. HCaptchaNav is rejected with error(), so
     * activating it here throws.
     */
    private fun dialogChild(config: DialogConfig, componentContext: ComponentContext): ComposeComponent {
        return when (config) {
            is AuthError -> {
                val dialogType = config.errorType
                // onActionClicked sends the action to the store first and then dismisses the
                // dialog. Any labels the store emits in response arrive through the binding in
                // init.
                authErrorDialogComponentFactory.create(
                    componentContext = componentContext,
                    dialogType = dialogType,
                    onActionClicked = {
                        Logger2.log(LOG_TAG, "onActionClicked error dialog $it")
                        store.accept(OnActionClicked(it))
                        dialogNavigation.dismiss()
                    },
                    onDismissRequested = {
                        Logger2.log(LOG_TAG, "onDismissRequested error dialog")
                        dialogNavigation.dismiss()
                    }
                )
            }
            is HCaptchaNav -> error("the captcha step asks for no hCaptcha")
            is app.core.AuthProgress -> authDialogComponentFactory.create(componentContext, config.type)
        }
    }

    @Composable
    override fun Render(modifier: Modifier2) {
        // Only the active stack entry is drawn, and it gets the caller's modifier.
        Children(stack) { child ->
            when (val instance = child.instance) {
                is CaptchaChild -> CaptchaScreen(component = this, modifier = modifier)
                is SecretCodeChild -> instance.component.Render(modifier)
            }
        }
    }

    /**
     * LOG_TAG names the log lines written from the error dialog callbacks.
     */
    private companion object {
        /**
         * simpleName can return null, though not for this named class.
         */
        val LOG_TAG: String = DefaultCaptchaComponent::class.simpleName!!
    }
}
