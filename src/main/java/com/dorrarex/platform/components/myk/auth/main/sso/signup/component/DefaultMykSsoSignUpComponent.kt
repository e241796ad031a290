package com.dorrarex.platform.components.myk.auth.main.sso.signup.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.MykSsoSignUpStore
import app.core.NavigateBack
import app.core.ProviderSelectionArgs
import app.core.SignUpCompleted
import app.core.SignUpError
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.SignUpScreen

/** What leaves the SSO sign-up step: the account was created, back, or the servers refused. */
enum class MykSsoSignUpOutput { Completed, Back, Error }

/**
 * The SSO sign-up step (written from its callers: the SSO sign-in step opens it for an identity
 * the UIS knows no account for, with the UIS token): the region and the button that creates the
 * account over the SSO sign-up store; its progress dialog (AuthDialogsKt) waits in pending/.
 */
internal class DefaultMykSsoSignUpComponent(
    componentContext: ComponentContext,
    args: ProviderSelectionArgs,
    storeFactory: (ProviderSelectionArgs) -> MykSsoSignUpStore,
    private val outCallback: (MykSsoSignUpOutput) -> Unit,
    private val regionComponentFactory: app.core.MykChooseRegionComponentFactory,
) : ComposeComponent, ComponentContext by componentContext {

    /** The region choice over the form (the form's region button); the chosen region reaches the store through the wizard's state. */
    @kotlinx.serialization.Serializable
    data object Regions

    private val regionNavigation = com.arkivanov.decompose.router.slot.SlotNavigation<Regions>()

    private val progressNavigation = com.arkivanov.decompose.router.slot.SlotNavigation<app.core.AuthProgress>()

    private val progressSlot = childSlot(source = progressNavigation, serializer = app.core.AuthProgress.serializer(), key = "progress") { config, context ->
        com.dorrarex.platform.components.myk.auth.dialog.auth.component.DefaultAuthDialogComponent(context, config.type)
    }

    private val regionSlot = childSlot(source = regionNavigation, serializer = Regions.serializer(), handleBackButton = true) { _, context ->
        regionComponentFactory.create(context) { regionNavigation.dismiss() }
    }

    val store: MykSsoSignUpStore = componentContext.instanceKeeper.getStore { storeFactory(args) }

    init {
        bind(componentContext.lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo { label ->
                when (label) {
                    SignUpCompleted -> outCallback(MykSsoSignUpOutput.Completed)
                    NavigateBack -> outCallback(MykSsoSignUpOutput.Back)
                    SignUpError -> outCallback(MykSsoSignUpOutput.Error)
                    app.core.SelectRegionNav -> regionNavigation.activate(Regions)
                    // The progress dialog while the account is created; null closes it.
                    is app.core.DialogState -> label.state?.let { progressNavigation.activate(app.core.AuthProgress(it)) } ?: progressNavigation.dismiss()
                    else -> Unit
                }
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val regions by regionSlot.subscribeAsState()
        regions.child?.instance?.Render(modifier) ?: SignUpScreen(this, modifier)
        val progress by progressSlot.subscribeAsState()
        progress.child?.instance?.Render(modifier)
    }
}
