/*
 * Turns a dialog configuration into the dialog component shown over the sign-in screen, and wires
 * each dialog's callbacks back into the owning DefaultMykSsoSignInComponent. Error dialogs send
 * their actions to the store and then close through the dialog navigation. Authentication dialogs
 * get no callbacks at all. SSO dialogs send their actions to the store and close only when a
 * dismiss is requested.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.component.DefaultSsoDialogComponent
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialogAction
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.SsoSignInStoreImpl
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import app.core.AuthDialog
import app.core.AuthDialogComponentFactoryImpl
import app.core.AuthError
import app.core.AuthErrorDialogComponentFactoryImpl
import app.core.ComposeComponent
import app.core.DialogConfig
import app.core.DismissErrorDialog
import app.core.DismissErrorDialogRequest
import app.core.DismissSsoDialog
import app.core.ErrorDialogActionClicked
import app.core.Logger2
import app.core.SsoDialog
import app.core.SsoDialogActionClicked
import app.core.SsoSignInLogTag
import app.core.StackChangeHandler

/**
 * Holds only the parent component, which supplies the store, the dialog navigation and the dialog
 * factories.
 */
internal class DialogChildReference(
    private val component: DefaultMykSsoSignInComponent
) : Function2<DialogConfig, ComponentContext, ComposeComponent> {
    override fun invoke(
        config: DialogConfig,
        componentContext: ComponentContext
    ): ComposeComponent {
        // Any DialogConfig other than these three types throws NoWhenBranchMatchedException.
        when (config) {
            is AuthError -> {
                // The action reaches the store before DismissErrorDialog is navigated, so the
                // store sees the click even though the dialog closes right after. The store cast
                // throws ClassCastException for any store other than SsoSignInStoreImpl.
                val onActionClick: (ErrorDialogAction) -> Unit = { action: ErrorDialogAction ->
                    Logger2.log(SsoSignInLogTag, "onActionClicked error dialog $action")
                    (component.store as SsoSignInStoreImpl).accept(ErrorDialogActionClicked(action))
                    component.dialogNavigationSource.navigate(DismissErrorDialog, StackChangeHandler(22))
                }
                // A dismiss request closes the dialog with DismissErrorDialogRequest and tells the
                // store nothing.
                val onDismissRequest: () -> Unit = {
                    Logger2.log(SsoSignInLogTag, "onDismissRequested error dialog")
                    component.dialogNavigationSource.navigate(DismissErrorDialogRequest, StackChangeHandler(23))
                }
                return (component.authErrorDialogComponentFactory as AuthErrorDialogComponentFactoryImpl).create(
                    componentContext,
                    (config as AuthError).dialogType,
                    onActionClick,
                    onDismissRequest
                )
            }

            is AuthDialog -> {
                // Authentication dialogs get only the context and the type, so none of their
                // actions or dismissals pass through this class.
                return (component.authDialogComponentFactory as AuthDialogComponentFactoryImpl).create(
                    componentContext,
                    (config as AuthDialog).dialogType
                )
            }

            is SsoDialog -> {
                val ssoDialogType = (config as SsoDialog).ssoDialogType
                // Unlike error dialog actions, SSO dialog actions go only to the store and trigger
                // no navigation here.
                val onActionClick: (SsoDialogAction) -> Unit = { action: SsoDialogAction ->
                    (component.store as SsoSignInStoreImpl).accept(SsoDialogActionClicked(action))
                }
                // An SSO dialog is closed from here only by an explicit dismiss request, using
                // DismissSsoDialog.
                val onDismissRequest: () -> Unit = {
                    component.dialogNavigationSource.navigate(DismissSsoDialog, StackChangeHandler(24))
                }
                return DefaultSsoDialogComponent(
                    componentContext,
                    ssoDialogType,
                    onActionClick,
                    onDismissRequest
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
