/*
 * Shows the region-choice screen and hosts an authentication error dialog over it. The store's
 * labels, handled while the component exists, either report completion through the output callback
 * or open the dialog in a single child slot. The dialog's callbacks send the chosen action back to
 * the store or end the flow, and both close the slot. Rendering hands the whole component to the
 * screen composable.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.component

import androidx.compose.runtime.Composable

import app.core.AuthErrorDialogComponentFactory as DialogComponentFactory
import com.arkivanov.decompose.router.slot.SlotNavigation as DialogNavigator
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import app.core.CloseScreen
import app.core.ShowError2
import app.core.ErrorDialogActionClicked
import app.core.Logger
import androidx.compose.ui.Modifier as Modifier2
import app.core.MykAuthErrorDialogType
import app.core.MykChooseRegionComponent
import app.core.MykChooseRegionOutput
import app.core.MykChooseRegionStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionScreen
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

import kotlin.reflect.typeOf

import kotlinx.serialization.Serializable

internal class DefaultMykChooseRegionComponent(
    componentContext: ComponentContext,
    private val storeFactory: () -> MykChooseRegionStore,
    private val outCallback: (MykChooseRegionOutput) -> Unit,
    private val authErrorDialogComponentFactory: DialogComponentFactory,
) : MykChooseRegionComponent, ComponentContext by componentContext {
    private val eventBus = DialogNavigator<DialogConfig>()
    /**
     * Keyed by the store type, so storeFactory runs only when the instance keeper holds no store
     * yet, and the same store outlives configuration changes.
     */
    override val store =
        componentContext.instanceKeeper.getStore(typeOf<MykChooseRegionStore>()) { storeFactory() }

    /**
     * The slot holds at most one dialog, so activating a config replaces any open one. Configs are
     * serializable so an open dialog can be restored, and back presses dismiss the dialog first.
     */
    internal val dialogSlot =
        this.childSlot(
            eventBus,
            serializer = DialogConfig.serializer(),
            handleBackButton = true,
            childFactory = ::dialogChild,
        )

    init {
        // CREATE_DESTROY keeps labels flowing from create to destroy, so a label sent while the
        // screen is stopped still reaches outCallback or the slot.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                when (label) {
                    CloseScreen -> outCallback(MykChooseRegionOutput.Finished)
                    is ShowError2 -> {
                        val config = DialogConfig.AuthError(label.mykAuthErrorDialogType)
                        // Shows the error dialog in the slot
                        eventBus.activate(config)
                    }
                }
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier2) {
        MykChooseRegionScreen(component = this, modifier = modifier)
    }

    private fun dialogChild(
        config: DialogConfig,
        componentContext: ComponentContext,
    ): ComposeComponent {
        // An action goes to the store before the slot closes. A dismiss request closes the slot
        // and then finishes the flow, so dismissing the dialog also leaves the screen.
        return when (config) {
            is DialogConfig.AuthError -> authErrorDialogComponentFactory.create(
                componentContext = componentContext,
                dialogType = config.dialogType,
                onActionClicked = { action: ErrorDialogAction ->
                    Logger.log(TAG, "onActionClicked error dialog $action")
                    store.accept(ErrorDialogActionClicked(action))
                    // Closes the dialog slot
                    eventBus.dismiss()
                },
                onDismissRequested = {
                    Logger.log(TAG, "onDismissRequested error dialog")
                    // Closes the dialog slot
                    eventBus.dismiss()
                    outCallback(MykChooseRegionOutput.Finished)
                },
            )
        }
    }

    @Serializable
    internal sealed interface DialogConfig {
        @Serializable
        data class AuthError(val dialogType: MykAuthErrorDialogType) : DialogConfig
    }

    companion object {
        /**
         * Log tag. simpleName cannot be null for this named class, so the non-null assertion
         * holds.
         */
        private val TAG = DefaultMykChooseRegionComponent::class.simpleName!!
    }
}
