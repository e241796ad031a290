/*
 * Builds the component for whichever dialog config the slot holds. Auto-login dialogs get handlers
 * that turn button presses into store intents. Auth dialogs are built by a factory, and no
 * handlers are passed from here. Error dialogs send the chosen action to the store and then clear
 * the slot. In every branch that defines a dismiss handler, dismissing sets the slot back to null,
 * and that is what removes the dialog.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.component

import app.core.AutoLoginDialogType
import app.core.ErrorDialogCancel
import app.core.ErrorDialogIntent
import app.core.Logger2
import app.core.VpnExitCancel
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.DialogConfig
import com.dorrarex.platform.components.myk.auth.main.autologin.dialog.component.DefaultAutoLoginDialogComponent
import com.dorrarex.platform.components.myk.auth.main.autologin.dialog.model.VpnConfirmExit
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

internal class DialogSlotFactory(
    private val component: DefaultAutoLoginComponent,
) : (DialogConfig, ComponentContext) -> ComposeComponent {

    override fun invoke(config: DialogConfig, childComponentContext: ComponentContext): ComposeComponent {
        return when (config) {
            is DialogConfig.AutoLoginDialog -> {
                val dialogType = config.dialogType
                // Both dialog types answer the positive button with the same
                // ErrorDialogIntent(TryAgain); only the negative button differs between them.
                val onPositiveClicked: () -> Unit = {
                    Logger2.log(DefaultAutoLoginComponent.TAG, "onActionClicked positive dialog $config")
                    when (dialogType) {
                        is AutoLoginDialogType.AutoLogin -> {
                            component.store.accept(
                                ErrorDialogIntent(
                                    ErrorDialogAction.TryAgain,
                                ),
                            )
                        }

                        VpnConfirmExit -> {
                            component.store.accept(
                                ErrorDialogIntent(
                                    ErrorDialogAction.TryAgain,
                                ),
                            )
                        }
                    }
                }
                // The negative button sends a different intent for each type: ErrorDialogCancel
                // for an auto-login dialog and VpnExitCancel for the VPN exit confirmation.
                val onNegativeClicked: () -> Unit = {
                    Logger2.log(DefaultAutoLoginComponent.TAG, "onActionClicked negative dialog $config")
                    when (dialogType) {
                        is AutoLoginDialogType.AutoLogin -> {
                            component.store.accept(ErrorDialogCancel)
                        }

                        VpnConfirmExit -> {
                            component.store.accept(VpnExitCancel)
                        }
                    }
                }
                // Unlike the error branch, the positive and negative handlers above never touch
                // the slot. After a button press, the dialog stays until something else navigates
                // the slot, for example a ShowAuthDialog label with no failAction.
                val onDismissRequested: () -> Unit = {
                    Logger2.log(DefaultAutoLoginComponent.TAG, "onDismissRequested error dialog $config")
                    component.dialogSource.navigate({ null }, { _, _ -> })
                }

                DefaultAutoLoginDialogComponent(
                    childComponentContext,
                    dialogType,
                    onPositiveClicked,
                    onNegativeClicked,
                    onDismissRequested,
                )
            }

            is DialogConfig.AuthDialog -> {
                // Only the child context and the config's dialog type reach this factory; no store
                // or slot callbacks are wired here.
                component.authDialogComponentFactory.create(
                    childComponentContext,
                    config.dialogType,
                )
            }

            is DialogConfig.Error -> {
                val content = config.content
                // The intent reaches the store before the slot is cleared. For example, choosing
                // TryAgain first sends ErrorDialogIntent(TryAgain) and then sets the slot to null,
                // which closes the dialog.
                val onActionClicked: (ErrorDialogAction) -> Unit = {
                    Logger2.log(DefaultAutoLoginComponent.TAG, "onActionClicked error dialog $it")
                    component.store.accept(ErrorDialogIntent(it))
                    component.dialogSource.navigate({ null }, { _, _ -> })
                }
                // Dismissing only closes the dialog; unlike a button press, it sends nothing to
                // the store.
                val onDismissRequested: () -> Unit = {
                    Logger2.log(DefaultAutoLoginComponent.TAG, "onDismissRequested error dialog")
                    component.dialogSource.navigate({ null }, { _, _ -> })
                }

                component.authErrorDialogComponentFactory.create(
                    childComponentContext,
                    content,
                    onActionClicked,
                    onDismissRequested,
                )
            }
        }
    }
}
