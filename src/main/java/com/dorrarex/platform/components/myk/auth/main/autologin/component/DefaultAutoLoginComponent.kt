package com.dorrarex.platform.components.myk.auth.main.autologin.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AuthComponentProvider
import app.core.AuthDialogComponentFactory
import app.core.AuthError
import app.core.AuthErrorDialogComponentFactory
import app.core.AuthProgress
import app.core.AutoLoginArgs
import app.core.AutoLoginComponent
import app.core.AutoLoginStore
import app.core.CloseAutoLogin
import app.core.DialogConfig
import app.core.FinishWizard
import app.core.OpenSignIn
import app.core.ProgressChanged
import app.core.RetryClicked
import app.core.ShowDialog
import app.core.ShowErrorDialog
import app.core.SkipClicked
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginErrorDialog
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The auto-login step (written from its callers: the root's factory, the built store and executor,
 * AutoLoginScreen): the store signs in as it starts; its progress and error dialogs show in the
 * dialog slot, a refused login in the auto-login error dialog (try again, or skip to the other
 * sign-ins). Signed in: [onDone]; left without an account: [onSignIn].
 */
internal class DefaultAutoLoginComponent(
    componentContext: ComponentContext,
    args: AutoLoginArgs,
    storeFactory: (AutoLoginArgs) -> AutoLoginStore,
    private val onDone: () -> Unit,
    private val onSignIn: () -> Unit,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
    private val mykConnectionInteractor: AuthComponentProvider,
) : AutoLoginComponent, ComponentContext by componentContext {

    override val store: AutoLoginStore = componentContext.instanceKeeper.getStore { storeFactory(args) }

    private val dialogNavigation = SlotNavigation<DialogConfig>()

    internal val dialogSlot = childSlot(
        source = dialogNavigation,
        serializer = DialogConfig.serializer(),
        handleBackButton = true,
        childFactory = ::dialogChild,
    )

    /** The auto-login error dialog of a refused login type (its own slot: the type is no dialog config). */
    private val autoLoginDialogNavigation = SlotNavigation<Boolean>()

    internal val autoLoginDialogSlot = childSlot(
        source = autoLoginDialogNavigation,
        serializer = null,
        key = "AutoLoginDialog",
        handleBackButton = true,
    ) { _: Boolean, _: ComponentContext -> autoLoginErrorDialog() }

    private fun dialogChild(config: DialogConfig, componentContext: ComponentContext): ComposeComponent = when (config) {
        is AuthProgress -> authDialogComponentFactory.create(componentContext, config.type)
        is AuthError -> authErrorDialogComponentFactory.create(componentContext, config.errorType,
            { store.accept(RetryClicked); dialogNavigation.dismiss() }, { dialogNavigation.dismiss() })
        else -> error("auto-login shows no $config")
    }

    private fun autoLoginErrorDialog() = object : ComposeComponent {
        @Composable
        override fun Render(modifier: Modifier) {
            AutoLoginErrorDialog(
                R.string.platform__myk__auth__main__wizard_autologin_dialog_msg_error,
                { autoLoginDialogNavigation.dismiss() },
                { autoLoginDialogNavigation.dismiss(); store.accept(RetryClicked) },
                { autoLoginDialogNavigation.dismiss(); store.accept(SkipClicked) },
            )
        }
    }

    init {
        // Collected from the start (the store signs in as soon as it is made: a refusal can come before the step's lifecycle is created).
        coroutineScope(Dispatchers.Main.immediate).launch {
            store.labels.collect { label ->
                when (label) {
                    is ProgressChanged -> label.type?.let { dialogNavigation.activate(AuthProgress(it)) } ?: dialogNavigation.dismiss()
                    is ShowErrorDialog -> dialogNavigation.activate(AuthError(label.errorData))
                    is ShowDialog -> autoLoginDialogNavigation.activate(true)
                    is FinishWizard -> onDone()
                    // Left: signed in already (continue) goes on, else the other sign-ins.
                    is CloseAutoLogin -> if (mykConnectionInteractor.isConnected()) onDone() else onSignIn()
                    is OpenSignIn -> onSignIn()
                }
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        AutoLoginScreen(this, modifier)
    }
}
