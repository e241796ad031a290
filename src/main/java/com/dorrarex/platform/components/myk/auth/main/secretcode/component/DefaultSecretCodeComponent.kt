/*
 * Hosts the secret-code screen. Its state lives in an MVIKotlin store, and a slot holds at most
 * one progress or error dialog over it. Store labels become either results passed to outCallback
 * or changes to that dialog slot. A click on an error-dialog action is sent back to the store as
 * OnActionClickedEvent before the dialog is dismissed.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AuthDialogComponentFactory
import app.core.AuthError
import app.core.CaptchaBack
import app.core.CaptchaChooseLicense
import app.core.CaptchaFinish
import app.core.FinishWizard
import app.core.HCaptchaNav
import app.core.OpenLicenses
import app.core.ShowErrorDialog
import app.core.ShowProgressDialog
import app.core.AuthErrorDialogComponentFactory
import app.core.DialogConfig
import app.core.Logger
import app.core.SecretCodeComponent
import app.core.OnActionClickedEvent
import app.core.SecretCodeArgs
import app.core.SecretCodeStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeScreen

/**
 * Builds the store from the screen's arguments, and is called only when the instance keeper holds
 * no store yet.
 */
private typealias StoreFactoryNn = (args: SecretCodeArgs) -> SecretCodeStore

internal class DefaultSecretCodeComponent(
    componentContext: ComponentContext,
    args: SecretCodeArgs,
    private val storeFactory: StoreFactoryNn,
    private val outCallback: (Any) -> Unit,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
) : SecretCodeComponent, ComponentContext by componentContext {
    /**
     * Kept in the instance keeper, so the store and its state outlive a recreation of this
     * component.
     */
    override val store = componentContext.instanceKeeper.getStore { storeFactory(args) }
    private val dialogNavigation = SlotNavigation<DialogConfig>()


    /**
     * Back dismisses the open dialog. The dialog config is serialized, so an open dialog is
     * restored with the component.
     */
    internal val dialogSlot = childSlot(
        source = dialogNavigation,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = ::dialogChild,
    )

    /**
     * Only progress and error dialogs can be built. Activating an HCaptchaNav config here throws
     * IllegalStateException.
     */
    private fun dialogChild(config: DialogConfig, componentContext: ComponentContext): ComposeComponent =
        when (config) {
            is HCaptchaNav -> error("the secret code asks for no hCaptcha")
            is app.core.AuthProgress -> authDialogComponentFactory.create(componentContext, config.type)
            is AuthError -> authErrorDialogComponentFactory.create(
                componentContext = componentContext,
                dialogType = config.errorType,
                onActionClicked = { actionType ->
                    Logger.d(TAG, "onActionClicked error dialog $actionType")
                    store.accept(OnActionClickedEvent(actionType))
                    dialogNavigation.dismiss()
                },
                onDismissRequested = {
                    Logger.d(TAG, "onDismissRequested error dialog")
                    dialogNavigation.dismiss()
                }
            )
        }

    init {
        // CREATE_DESTROY keeps labels handled from creation until destruction, not only while the
        // screen is started.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                when (label) {
                    // Back and cancel both leave the screen with the same CaptchaBack result.
                    SecretCodeStore.Label.BackPressed -> outCallback(CaptchaBack)
                    SecretCodeStore.Label.CancelPressed -> outCallback(CaptchaBack)
                    is FinishWizard -> outCallback(CaptchaFinish(label.result))
                    // The screen does not open the license list itself; it asks the caller to
                    // choose a license through outCallback.
                    OpenLicenses -> outCallback(CaptchaChooseLicense)
                    // The progress dialog over the code; null closes it.
                    is ShowProgressDialog -> label.type?.let { dialogNavigation.activate(app.core.AuthProgress(it)) } ?: dialogNavigation.dismiss()
                    is ShowErrorDialog -> dialogNavigation.activate(AuthError(label.errorData))
                }
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // The screen receives this component, through which it reaches the store and the dialog
        // slot.
        SecretCodeScreen(this, modifier)
    }

    private companion object {
        /**
         * Used as the Logger tag for the error dialog's callbacks.
         */
        val TAG: String = DefaultSecretCodeComponent::class.java.simpleName
    }
}
