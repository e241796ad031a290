/*
 * Runs automatic license activation through a store and shows one dialog at a time in a slot,
 * depending on the labels the store emits. Activation starts when the component is created, and
 * the store's labels then choose between an error dialog and a no-connection dialog, or close the
 * dialog. Buttons in the dialogs send commands back to the same store, so control goes in a loop
 * from store to label to dialog to store.
 */
package app.core

import androidx.compose.runtime.Composable
import app.core.AuthorizationEvent
import app.core.AutoActivationComponentStore
import app.core.CloseDialogAction
import app.core.ContentOwner
import app.core.DialogComponent
import app.core.DialogConfiguration
import app.core.DialogNavigator
import app.core.Hidden
import app.core.MykAuthConfiguration
import app.core.RetryEvent
import app.core.ShowErrorSnackbar
import app.core.ShowSnackbar
import app.core.Shown
import app.core.TimeSyncEvent
import app.core.UiModifier
import app.core.activate
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.core.childSlot
import app.core.dismiss
import app.core.subscribeAsState
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.NoConnectionDialogComponent
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction

internal class DefaultAutoActivationComponent(
    private val storeFactory: () -> AutoActivationComponentStore,
    private val componentContext: ContentOwner,
    private val configuration: MykAuthConfiguration,
) : AutoActivationComponent {

    /**
     * The store is fetched through the instance keeper, so the factory runs only when no store is
     * kept yet, and the kept one is reused otherwise.
     */
    private val store: AutoActivationComponentStore = componentContext.instanceKeeper.getOrCreate {
        storeFactory.invoke()
    }

    /**
     * This navigator is the only thing that drives the slot, so activate, dismiss and the dialog's
     * onDismissed all change the same single child.
     */
    private val dialogNavigator = DialogNavigator<DialogConfiguration>()

    private val dialogSlot = componentContext.childSlot(
        source = dialogNavigator,
        childFactory = { config: DialogConfiguration, context: ContentOwner ->
            val component: DialogComponent = when (config) {
                // The error dialog reads store.state.resultCode only when the child is built, so
                // it keeps that code even if the state changes while the dialog is open.
                Hidden -> DefaultErrorActivationDialogComponent(
                    resultCode = store.state.resultCode,
                    configuration = configuration,
                    onDismissed = dialogNavigator::dismiss,
                    onAction = { action ->
                        when (action) {
                            ErrorActivationAction.Close -> store.execute {
                                execute(CloseApplication)
                            }
                            ErrorActivationAction.Retry -> store.execute {
                                execute(ActivateLicense)
                            }
                            ErrorActivationAction.GoToMyK -> store.execute {
                                execute(OpenMyK)
                            }
                            ErrorActivationAction.Authorization -> store.execute {
                                execute(StartAuthorization)
                            }
                            ErrorActivationAction.HelpTimeNotSync -> store.execute {
                                execute(StartTimeSync)
                            }
                            ErrorActivationAction.HelpTechSupport -> store.execute {
                                // Only this action passes the current dialog configuration along,
                                // here always Hidden.
                                execute(OpenTechSupport(config))
                            }
                            ErrorActivationAction.BuyLicense -> store.execute {
                                execute(BuyLicense)
                            }
                        }
                    },
                )
                // The no-connection dialog's retry starts the whole automatic activation again,
                // not just ActivateLicense.
                Shown -> NoConnectionDialogComponent(::startAutoActivation)
            }
            component
        },
    )

    init {
        // The first activation waits for the create lifecycle event instead of running in the
        // constructor.
        componentContext.doOnCreate { startAutoActivation() }

        // Reacts to the one-off labels published by the store
        componentContext.bind {
            // For example, a ShowErrorSnackbar label activates Hidden, which builds the error
            // dialog, while RetryEvent runs ActivateLicense without touching the slot.
            store.labels bindTo { label ->
                when (label) {
                    is ShowSnackbar -> dialogNavigator.activate(Shown)
                    is ShowErrorSnackbar -> dialogNavigator.activate(Hidden)
                    RetryEvent -> store.execute {
                        execute(ActivateLicense)
                    }
                    AuthorizationEvent -> store.execute {
                        execute(StartAuthorization)
                    }
                    TimeSyncEvent -> store.execute {
                        execute(StartTimeSync)
                    }
                    CloseDialogAction -> dialogNavigator.dismiss()
                }
            }
        }
    }

    /**
     * The no-connection dialog also calls this, so a retry there works the same way as the first
     * start.
     */
    fun startAutoActivation() {
        store.execute {
            execute(StartAutomatically)
        }
    }

    @Composable
    override fun RenderComponent(modifier: UiModifier) {
        // Draws nothing while the slot has no active child.
        dialogSlot.subscribeAsState().value.child?.instance?.Render(modifier)
    }

}
