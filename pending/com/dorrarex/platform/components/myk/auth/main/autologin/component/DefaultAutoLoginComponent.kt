/*
 * Runs the auto-login flow around a store that the instance keeper holds, creating it from the
 * args only if none is kept yet. A child stack is fed by a relay of agreement actions and starts
 * at the Agreement config. It builds each entry through componentFactory, whose result is a lambda
 * run on a ContentOwner. That lambda either shows a dialog (auth, EULA or read terms) or, for the
 * auto-login screen, binds the store's labels. Labels become dialogs shown through one dialog
 * navigator, and the dialog buttons send intents back to the store, so control loops from store
 * label to dialog to store intent.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.component

import androidx.compose.runtime.Composable
import app.core.AgreementAction
import app.core.AgreementComponentFactory
import app.core.AuthDialogComponentFactory
import app.core.AuthErrorDialogComponentFactory
import app.core.AutoLoginComponent
import app.core.AutoLoginDialogComponentFactory
import app.core.AutoLoginTypeArgs
import app.core.ContentOwner
import app.core.DialogConfig
import app.core.DialogNavigator
import app.core.Modifier2
import app.core.SubscriptionRelay
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode

class DefaultAutoLoginComponent(
    private val componentContext: ContentOwner,
    args: AutoLoginTypeArgs,
    internal val storeFactory: ArgsStoreFactory<AutoLoginStore.State, AutoLoginStore.Action, AutoLoginTypeArgs>,
    private val outCallback: AutoLoginComponent.OutCallbackType,
    private val autoLoginDialogComponentFactory: AutoLoginDialogComponentFactory,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val agreementComponentFactory: AgreementComponentFactory,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
) : AutoLoginComponent,
    ContentOwner by componentContext {

    /**
     * getOrCreate returns a store already kept for this context, so storeFactory is called with
     * args only when none exists yet.
     */
    private val store: AutoLoginStore = componentContext.instanceKeeper.getOrCreate {
        storeFactory.invoke(args)
    }

    /**
     * Push and pop calls in the EULA and read-terms callbacks reach the child stack through this
     * relay.
     */
    private val stackSource = SubscriptionRelay<AgreementAction>()

    /**
     * The stack begins with the Agreement config, and each config pushed later becomes a child
     * through componentFactory.
     */
    private val stack =
        childStack(
            source = stackSource,
            configSerializer = AgreementAction.serializer(),
            initialStack = { listOf(AutoLoginConfig.Agreement) },
            childFactory = ::componentFactory
        )

    private val dialogSource: DialogNavigator<DialogConfig> = DialogNavigator()
    /**
     * handleBackButton is passed as true, and dialogChild builds the slot's child.
     */
    private val dialogSlot =
        childDialog(
            source = dialogSource,
            configSerializer = DialogConfig.serializer(),
            handleBackButton = true,
            childFactory = dialogChild()
        )

    @Composable
    override fun Render(modifier: Modifier2) {
        // Renders the stack's children with the caller's modifier, and nothing in this method
        // draws the dialog slot.
        stack.Children { agreementComponent ->
            agreementComponent.Render(modifier)
        }
    }

    /**
     * Maps each store label to a reaction. Error and confirm labels build a dialog component and
     * show it under ChildAutoLoginDialogConfig, and CloseComponent reports the label's error type
     * outward. In the error dialog, positive sends OnBackClicked and negative sends
     * ShowAuthScreen, but for an unknown error negative does nothing.
     */
    private fun autoLoginOutputListener(it: AutoLoginStore.Label): Unit? =
        when (it) {
            is AutoLoginStore.Label.ShowErrorDialog ->
                authErrorDialogComponentFactory.invoke(
                    context = componentContext,
                    errorDialogType = it.dialogType,
                    onPositiveClick = { store.accept(AutoLoginStore.Intent.OnBackClicked) },
                    onNegativeClick = {
                        store.accept(AutoLoginStore.Intent.OnOpenAuthClicked.ShowAuthScreen)
                    }
                ).let {
                    dialogSource.showDialog(ChildAutoLoginDialogConfig) { it }
                }

            is AutoLoginStore.Label.ShowUnknownErrorDialog ->
                authErrorDialogComponentFactory.invoke(
                    context = componentContext,
                    errorDialogType = ErrorDialogType.UNKNOWN,
                    onPositiveClick = { store.accept(AutoLoginStore.Intent.OnBackClicked) },
                    onNegativeClick = {},
                ).let {
                    dialogSource.showDialog(ChildAutoLoginDialogConfig) { it }
                }


            is AutoLoginStore.Label.CloseComponent -> {
                // The dialog is dismissed first, so it is closed before the outer callback runs.
                dialogSource.dismissDialog()
                outCallback.invoke(ComponentOutput.Auth.AuthError(it.errorType))
            }

            is AutoLoginStore.Label.ShowConfirmExitDialog -> {
                // The label's own callbacks are wired to the two buttons, and dismissal alone is
                // handled here by closing the dialog.
                autoLoginDialogComponentFactory.invoke(
                    context = componentContext,
                    dialogType = AutoLoginDialogType.VpnConfirmExit,
                    onPositiveClick = {
                        it.onPositiveCallback.invoke()
                    },
                    onNegativeClick = {
                        it.onNegativeCallBack.invoke()
                    },
                    onDismissRequested = {
                        dialogSource.dismissDialog()
                    }
                ).let {
                    dialogSource.showDialog(ChildAutoLoginDialogConfig) { it }
                }

            }
            is AutoLoginStore.Label.ShowConfirmDialog ->
                autoLoginDialogComponentFactory.invoke(
                    context = componentContext,
                    dialogType = AutoLoginArgsWrapper(it.dialogType),
                    onPositiveClick = {
                        it.onPositiveCallBack.invoke()
                    },
                    onNegativeClick = {
                        it.onNegativeCallBack.invoke()
                    },
                    onDismissRequested = {
                        dialogSource.dismissDialog()
                    }
                ).let {
                    dialogSource.showDialog(ChildAutoLoginDialogConfig) { it }
                }
        }

    /**
     * Returns a lambda instead of acting at once, and it runs when the stack builds the
     * AuthEnterScreen child. Closing auth sends OnBackClicked and success sends OnAuthSuccess.
     */
    private fun openAuthComponent(): ContentOwner.() -> Unit = {
        authDialogComponentFactory.invoke(
            context = componentContext,
            onAuthClosed = { store.accept(AutoLoginStore.Intent.OnBackClicked) },
            onAuthSuccess = {
                store.accept(AutoLoginStore.Intent.OnAuthSuccess)
            })
            .let { authComponent ->
                dialogSource.showDialog(ChildAutoLoginDialogConfig) { authComponent }
            }
    }

    /**
     * Approval sends OnAgreementApprove. The trailing lambda receives a terms url and pushes
     * EulaReadTerms, so the stack gains a child that openReadTerms builds.
     */
    private fun openEulaComponent(): ContentOwner.() -> Unit = {
        agreementComponentFactory.invoke(
            context = componentContext,
            output = {
                store.accept(AutoLoginStore.Intent.OnAgreementApprove)
            }) {
            stackSource.push(AgreementAction.EulaReadTerms(it))
        }
            .let { eulaComponent ->
                dialogSource.showDialog(ChildAutoLoginDialogConfig) { eulaComponent }
            }
    }

    /**
     * Shows the terms at url, and its output pops the stack, going back to the entry below.
     */
    private fun openReadTerms(url: KkrUrl): ContentOwner.() -> Unit = {
        agreementComponentFactory.invoke(
            context = componentContext,
            output = { stackSource.pop() },
            url = url
        ).let {
            dialogSource.showDialog(ChildAutoLoginDialogConfig) { it }
        }

    }

    /**
     * Both read-terms actions share openReadTerms and differ only in the url they carry.
     */
    private fun componentFactory(it: AgreementAction, context: ContentOwner) =
        when (it) {
            is AgreementAction.AgreementScreen -> openEulaComponent()
            is AgreementAction.AutoLoginScreen -> openAutoLoginComponent(context)

            is AgreementAction.EulaReadTerms -> openReadTerms(it.url)
            is AgreementAction.KkrReadTerms -> openReadTerms(it.url)

            is AgreementAction.AuthEnterScreen -> openAuthComponent()
            is AgreementAction.VerificationScreen -> openVerificationComponent()
        }

    private fun openVerificationComponent(): ContentOwner.() -> Unit ={

    }

    /**
     * Labels are bound with the child context's lifecycle instead of this component's, which ties
     * their delivery to the AutoLoginScreen entry.
     */
    private fun openAutoLoginComponent(context: ContentOwner): ContentOwner.() -> Unit = {
        store.labels.bind(
            lifecycle = context.lifecycle,
            listener = ::autoLoginOutputListener,
        )
    }

    /**
     * Whatever config arrives, the slot's child is an auto-login dialog of the Referrer type with
     * empty button callbacks.
     */
    private fun dialogChild(): ChildFactory<DialogConfig, AutoLoginDialogComponent> = { _, _ ->
        autoLoginDialogComponentFactory.invoke(
            context = componentContext,
            dialogType = AutoLoginArgsWrapper(AutoLoginTypeArgs.Referrer),
            onPositiveClick = {},
            onNegativeClick = {},
        )
    }

    init {
        // CREATE_DESTROY mode ties this binding to creation and destruction, so label clicks are
        // forwarded to the store and OnComponentCreated carries the args once the lifecycle is
        // created.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            bindLabelClicks { intent -> store.accept(intent) }
            args.let {
                store.accept(AutoLoginStore.Intent.OnComponentCreated(it))
            }
        }
    }

    companion object {
        private val TAG = DefaultAutoLoginComponent::class.simpleName
    }
}
