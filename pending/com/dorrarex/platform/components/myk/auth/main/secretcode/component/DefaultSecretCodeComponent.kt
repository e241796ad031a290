package com.dorrarex.platform.components.myk.auth.main.secretcode.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AuthDialogComponentFactory
import app.core.AuthDialogState
import app.core.AuthErrorDialogComponentFactory
import app.core.AuthErrorDialogState
import app.core.DialogConfig
import app.core.Logger
import app.core.OnActionClickedEvent
import app.core.SecretCodeArgs
import app.core.SecretCodeComponent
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
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.secretCodeScreen

private typealias StoreFactoryNn = (args: SecretCodeArgs) -> SecretCodeStore

internal class DefaultSecretCodeComponent(
    componentContext: ComponentContext,
    args: SecretCodeArgs,
    private val storeFactory: StoreFactoryNn,
    private val outCallback: (SecretCodeComponent.Output) -> Unit,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
) : SecretCodeComponent, ComponentContext by componentContext {
    /**
     * The instance keeper keeps the store across configuration changes. The factory, and so args,
     * is used only when no store is already retained.
     */
    private val store = componentContext.instanceKeeper.getStore { storeFactory(args) }
    private val dialogNavigation = SlotNavigation<DialogConfig>()


    /**
     * The slot holds at most one dialog. Activating another one replaces it, and the back button
     * dismisses it before the screen handles back.
     */
    private val dialogSlot = childSlot(
        source = dialogNavigation,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = ::dialogChild,
    )

    private fun dialogChild(config: DialogConfig, componentContext: ComponentContext): ComposeComponent =
        when (config) {
            is AuthDialogState -> authDialogComponentFactory.create(componentContext, config.dialogType)
            is AuthErrorDialogState -> authErrorDialogComponentFactory.create(
                componentContext = componentContext,
                errorData = config.errorData,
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
        // CREATE_DESTROY keeps label collection running while the screen is stopped. Labels
        // emitted in the background are still delivered to the output callback and the dialog
        // slot.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                when (label) {
                    SecretCodeStore.Label.BackPressed -> outCallback(SecretCodeComponent.Output.BackPressed)
                    SecretCodeStore.Label.CancelPressed -> outCallback(SecretCodeComponent.Output.CancelPressed)
                    is SecretCodeStore.Label.Completed -> outCallback(SecretCodeComponent.Output.CompletePressed(activationThreadCode = label.activationThreadCode))
                    is SecretCodeStore.Label.ShowDialog -> label.type
                        ?.let { dialogNavigation.activate(AuthDialogState(it)) }
                        ?: dialogNavigation.dismiss()
                    is SecretCodeStore.Label.ShowErrorDialog -> dialogNavigation.activate(AuthErrorDialogState(label.errorData))
                }
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        secretCodeScreen(this, modifier)
    }

    private companion object {
        val TAG: String = DefaultSecretCodeComponent::class.java.simpleName
    }
}
