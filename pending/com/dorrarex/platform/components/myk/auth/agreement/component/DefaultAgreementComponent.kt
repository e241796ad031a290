package com.dorrarex.platform.components.myk.auth.agreement.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AgreementComponent
import app.core.AgreementLabel
import app.core.AgreementStoreArgs
import app.core.DialogConfig
import app.core.LinkConfirmation
import app.core.LinkWarningConfig
import app.core.LinkWarningDialogFactory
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
import com.dorrarex.platform.components.myk.auth.agreement.ui.AgreementScreen
import com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore

internal class DefaultAgreementComponent(
    componentContext: ComponentContext,
    agreementStoreArgs: AgreementStoreArgs,
    private val linkWarningDialogComponentFactory: LinkWarningDialogFactory,
    private val storeFactory: (AgreementStoreArgs) -> AgreementStore
) : AgreementComponent, ComponentContext by componentContext {
    private val router = SlotNavigation<DialogConfig>()

    /**
     * The store is kept across configuration changes, so the factory runs only when no store is
     * kept yet.
     */
    private val store = instanceKeeper.getStore<AgreementStore> {
        storeFactory(agreementStoreArgs)
    }

    /**
     * A back press closes an open dialog first. The config is serialized so an open dialog is
     * restored with saved state.
     */
    val dialogSlot = childSlot(
        source = router,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = ::dialogChild
    )

    init {
        // Labels are collected from create to destroy, so they still open or close the dialog
        // while the component is stopped.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                if (label is AgreementLabel.LinkLabel) {
                    val link = label.link
                    if (link != null) {
                        // Activating replaces any dialog already shown, so at most one is open.
                        router.activate(LinkWarningConfig(link))
                    } else {
                        router.dismiss()
                    }
                }
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        AgreementScreen(component = this, modifier = modifier)
    }

    /**
     * Create a child component for the provided [DialogConfig].
     *
     * @see childSlot
     */
    private fun dialogChild(config: DialogConfig, componentContext: ComponentContext): ComposeComponent = when (config) {
        is LinkWarningConfig -> linkWarningDialogComponentFactory.create(
            context = componentContext,
            link = config.link,
            onUserConfirmLink = { store.accept(LinkConfirmation(config.link)) },
            onDismissRequest = { router.dismiss() }
        )
    }
}
