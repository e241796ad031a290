/*
 * Connects an agreement MVI store to a Decompose component and shows a link warning dialog over
 * the agreement screen through a child slot. The store's labels drive navigation: a close label
 * calls the parent's close callback, and a link label opens or dismisses the dialog. Confirming
 * the link in the dialog sends a LinkConfirmation intent back into the store, so control loops
 * from store to slot to dialog and back.
 */
package com.dorrarex.platform.components.myk.auth.agreement.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import androidx.compose.ui.Modifier
import app.core.AgreementComponent
import app.core.AgreementLabel
import app.core.AgreementStoreArgs
import app.core.LinkConfirmation
import com.dorrarex.platform.components.myk.auth.agreement.dialog.component.DefaultLinkWarningDialogComponent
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
    private val storeFactory: (AgreementStoreArgs) -> AgreementStore,
    private val onClose: () -> Unit,
) : AgreementComponent, ComponentContext by componentContext {

    /** The link warning over the statement. */
    @kotlinx.serialization.Serializable
    internal data class LinkWarningConfig(val link: String)

    /**
     * Holds at most one active LinkWarningConfig, and activating a new one replaces the dialog
     * being shown.
     */
    private val router = SlotNavigation<LinkWarningConfig>()

    /**
     * Kept in the instance keeper, so the store outlives configuration changes and the factory
     * runs only when the keeper has no store yet.
     */
    val store = instanceKeeper.getStore<AgreementStore> {
        storeFactory(agreementStoreArgs)
    }

    val dialogSlot = childSlot(
        source = router,
        serializer = LinkWarningConfig.serializer(),
        handleBackButton = true,
        childFactory = ::dialogChild
    )

    init {
        // Labels are collected from create to destroy, so they are still handled while the screen
        // is stopped.
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                if (label == AgreementLabel.Close) onFinish()
                // A non-null link opens the warning for that link, while a null link closes any
                // warning that is open.
                if (label is AgreementLabel.LinkLabel) {
                    val link = label.link
                    if (link != null) {
                        router.activate(LinkWarningConfig(link))
                    } else {
                        router.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Also reached when the store emits a Close label.
     */
    override fun onFinish() = onClose()

    @Composable
    override fun Render(modifier: Modifier) {
        AgreementScreen(component = this, modifier = modifier)
        // Drawn after the screen so that an active dialog sits on top of it, and nothing extra
        // renders when the slot is empty.
        val dialog by dialogSlot.subscribeAsState()
        dialog.child?.instance?.Render(modifier)
    }

    /**
     * Create a child component for the provided [DialogConfig].
     *
     * @see childSlot
     */
    private fun dialogChild(config: LinkWarningConfig, componentContext: ComponentContext): ComposeComponent =
        DefaultLinkWarningDialogComponent(
            context = componentContext,
            link = config.link,
            onUserConfirmLink = { store.accept(LinkConfirmation(config.link)) },
            onDismissRequest = { router.dismiss() }
        )
}
