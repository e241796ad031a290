/*
 * Hosts the activation-renewal flow as one store plus at most one dialog at a time. Labels from
 * the store become dialog configurations on a slot navigation, and the slot factory builds the
 * matching dialog component for each configuration. Dialog callbacks go the other way: some send
 * intents back to the store, others report outputs to the parent through the output callback. The
 * store is created before the slot and the label binding, since both use it; rendering only draws
 * whichever dialog the slot currently holds.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.component.ErrorActivationDialogComponent
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.ErrorSnackbarComponent
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.NoConnectionDialogComponent
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error.ErrorActivationAction
import app.core.ActivationErrorDialogAction
import app.core.ActivationRenewalDialogConfig
import app.core.ActivationRenewalOutput
import app.core.ActivationRenewalStore
import app.core.ActivationRenewalStoreParams
import app.core.ActivationResult2
import app.core.ActivationSuccessConfig
import app.core.ActivationSuccessDialogFactory
import app.core.AuthorizationOutput
import app.core.BuyLicenseOutput
import app.core.DialogComponent
import app.core.DismissOutput
import app.core.ErrorActivationDependencies
import app.core.HelpTimeNotSyncOutput
import app.core.NavigateBackEvent
import app.core.NavigateBackOutput
import app.core.NoConnectionConfig
import app.core.OpenErrorSnackbar
import app.core.OpenMyKState
import app.core.RetryActivationIntent
import app.core.ShowActivationErrorResult
import app.core.ShowErrorSnackbarEvent
import app.core.ShowNoConnectionEvent
import app.core.ShowSuccessEvent
import app.core.ShowUnknownErrorDialog

internal class DefaultActivationRenewalComponent(
    componentContext: ComponentContext,
    private val storeProvider: (ActivationRenewalStoreParams) -> ActivationRenewalStore,
    private val activationSuccessDialogFactory: ActivationSuccessDialogFactory,
    private val storeParams: ActivationRenewalStoreParams,
    private val output: (ActivationRenewalOutput) -> Unit,
    private val errorActivationDependencies: ErrorActivationDependencies,
) : ActivationRenewalComponent,
    ComponentContext by componentContext {

    /**
     * getStore keeps the store in the instance keeper, so storeProvider runs only when no store is
     * kept yet and the same store outlives configuration changes; storeParams is read only at that
     * moment.
     */
    private val store = instanceKeeper.getStore { storeProvider(storeParams) }

    /**
     * Single navigation source for every dialog; activate replaces whatever dialog is open,
     * because a slot holds at most one child.
     */
    private val dialogNavigation = SlotNavigation<ActivationRenewalDialogConfig>()

    /**
     * With serializer set to null the slot configuration is not saved, so an open dialog is not
     * restored when state is recreated from a saved bundle.
     */
    private val dialogSlot = childSlot<ActivationRenewalDialogConfig, DialogComponent>(
        source = dialogNavigation,
        serializer = null,
    ) { config, context ->
        when (config) {
            is ActivationSuccessConfig -> activationSuccessDialogFactory.create(
                context = context,
                onDismiss = { output(DismissOutput) },
            )

            is ActivationErrorDialogAction -> ErrorActivationDialogComponent(
                config.resultCode,
                errorActivationDependencies,
                dialogNavigation::dismiss,
            ) { action ->
                when (action) {
                    // Close reports to the parent, while the dismiss callback passed above only
                    // clears the slot.
                    ErrorActivationAction.Close -> output(DismissOutput)
                    // licenseParams holds id-value pairs; splitting them into two lists keeps
                    // indices aligned, e.g. pairs (a,1),(b,2) become ids [a,b] and values [1,2].
                    ErrorActivationAction.Retry -> retryActivation(
                        config.activationCode,
                        config.licenseParams.map { it.first }.toList(),
                        config.licenseParams.map { it.second }.toList(),
                    )
                    ErrorActivationAction.GoToMyK -> store.accept(OpenMyKState)
                    ErrorActivationAction.Authorization -> output(AuthorizationOutput)
                    ErrorActivationAction.HelpTimeNotSync -> output(HelpTimeNotSyncOutput)
                    // An unknown error arrives with a null resultCode, so in that case the store
                    // receives -1 as the code.
                    ErrorActivationAction.HelpTechSupport -> store.accept(
                        ActivationResult2(
                            config.resultCode?.code ?: -1,
                            config.licenseParams,
                        ),
                    )
                    ErrorActivationAction.BuyLicense -> output(BuyLicenseOutput)
                }
            }

            is OpenErrorSnackbar -> ErrorSnackbarComponent(config.error) { output(DismissOutput) }

            // Unlike the other dialogs, dismissing this one only clears the slot and sends no
            // output to the parent.
            NoConnectionConfig -> NoConnectionDialogComponent(onDismiss = dialogNavigation::dismiss)
        }
    }

    init {
        // CREATE_DESTROY keeps the label subscription from creation to destruction, so labels are
        // handled even while the component is not started or resumed.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // Most labels open a dialog, while NavigateBackEvent goes straight to the parent; an
            // unknown error reuses the activation error dialog with a null result code.
            store.labels bindTo { label ->
                when (label) {
                    is ShowErrorSnackbarEvent -> dialogNavigation.activate(OpenErrorSnackbar(label.message))
                    is ShowSuccessEvent -> dialogNavigation.activate(ActivationSuccessConfig)
                    is ShowActivationErrorResult -> dialogNavigation.activate(
                        ActivationErrorDialogAction(label.resultCode, label.activationCode, label.licenseParams),
                    )
                    is ShowUnknownErrorDialog -> dialogNavigation.activate(
                        ActivationErrorDialogAction(null, label.activationCode, label.licenseParams),
                    )
                    ShowNoConnectionEvent -> dialogNavigation.activate(NoConnectionConfig)
                    NavigateBackEvent -> output(NavigateBackOutput)
                }
            }
        }
    }

    @Composable
    override fun RenderComponent(modifier: Modifier) {
        // subscribeAsState recomposes when the slot changes; with no active dialog, child is null
        // and nothing is drawn.
        val dialog by dialogSlot.subscribeAsState()
        dialog.child?.instance?.RenderComponent(modifier)
    }

    /**
     * attributeIds and attributeValues are expected to be index-aligned and of equal length, as
     * built from licenseParams in the error dialog.
     */
    private fun retryActivation(activationCode: String, attributeIds: List<String>, attributeValues: List<String>) {
        store.accept(RetryActivationIntent(activationCode, attributeIds, attributeValues))
    }
}
