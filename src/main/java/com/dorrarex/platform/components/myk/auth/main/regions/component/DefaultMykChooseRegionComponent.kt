package com.dorrarex.platform.components.myk.auth.main.regions.component

import androidx.compose.runtime.Composable

import app.core.DialogComponentFactory
import app.core.DialogNavigator
import app.core.ErrorDialogActionClicked
import app.core.Logger
import app.core.Modifier2
import app.core.MykAuthErrorDialogType
import app.core.MykChooseRegionComponent
import app.core.MykChooseRegionOutput
import app.core.MykChooseRegionStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.core.childSlot
import app.core.getStore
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
     * Kept in the instance keeper under the store type, so the store can outlive recreation of
     * this component and the factory is not called again for it.
     */
    private val store =
        componentContext.instanceKeeper.getStore(typeOf<MykChooseRegionStore>()) { storeFactory() }

    private val dialogSlot =
        this.childSlot(
            eventBus,
            serializer = DialogConfig.serializer(),
            handleBackButton = true,
            childFactory = ::dialogChild,
        )

    init {
        // CREATE_DESTROY keeps labels handled from create until destroy, so a label sent while the
        // screen is stopped still finishes the flow or opens the dialog.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                when (label) {
                    MykChooseRegionStore.Label.Finished -> outCallback(MykChooseRegionOutput.Finished)
                    is MykChooseRegionStore.Label.ShowError -> {
                        // The slot holds one dialog, so a new error replaces any dialog already
                        // shown.
                        val config = DialogConfig.AuthError(label.dialogType)
                        // Shows the error dialog in the slot
                        eventBus.navigate({ config }, {})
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
        // An action goes to the store and only closes the dialog. A dismiss closes it and also
        // ends the whole region flow.
        return when (config) {
            is DialogConfig.AuthError -> authErrorDialogComponentFactory.create(
                componentContext = componentContext,
                dialogType = config.dialogType,
                onAction = { action: ErrorDialogAction ->
                    Logger.log(TAG, "onActionClicked error dialog $action")
                    store.accept(ErrorDialogActionClicked(action))
                    // Closes the dialog slot
                    eventBus.navigate({ null }, {})
                },
                onDismiss = {
                    Logger.log(TAG, "onDismissRequested error dialog")
                    // Closes the dialog slot
                    eventBus.navigate({ null }, {})
                    outCallback(MykChooseRegionOutput.Finished)
                },
            )
        }
    }

    /**
     * The slot saves this config with its serializer, so every config and its dialog type must
     * stay serializable.
     */
    @Serializable
    private sealed interface DialogConfig {
        @Serializable
        data class AuthError(val dialogType: MykAuthErrorDialogType) : DialogConfig
    }

    companion object {
        private val TAG = DefaultMykChooseRegionComponent::class.simpleName
    }
}
