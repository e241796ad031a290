/*
 * Hosts the licenses screen of the activation wizard. It keeps one licenses store, builds a child
 * stack whose configurations choose between the activation-renewal flow, a statement-request
 * dialog and the root licenses screen, and renders the active child. Store labels go to the outer
 * callback while the component lives. A separate dialog slot maps dialog configurations to an
 * empty dialog or to an error dialog.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.component

import androidx.compose.runtime.Composable
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.dorrarex.platform.components.myk.auth.common.MykComposeComponent
import app.core.ActivationComponent
import app.core.ActivationSuccessDialogFactory
import app.core.AgreementComponentFactory
import app.core.Children
import app.core.ComponentContext
import app.core.DialogConfig
import app.core.DialogNavigator
import app.core.Modifier2
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesConfig
import app.core.MykLicensesScreenComponent
import app.core.MykLicensesStore
import app.core.MykWizardConfiguration
import app.core.StoreArgs
import app.core.SubscriptionRelay
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.core.childDialog
import app.core.childStack
import app.core.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlin.reflect.typeOf

internal class DefaultMykLicensesComponent(
    componentContext: ComponentContext,
    storeArgs: StoreArgs,
    private val activationRenewalComponentFactory: ActivationComponent,
    private val agreementComponentFactory: AgreementComponentFactory,
    private val activationSuccessDialogFactory: ActivationSuccessDialogFactory,
    private val storeFactory: (StoreArgs) -> MykLicensesStore,
    private val outCallback: (MykLicensesStore.Label) -> Unit,
    private val configuration: MykWizardConfiguration
) : MykComposeComponent(), MykLicensesScreenComponent, ComponentContext by componentContext {

    /**
     * Looked up in the instance keeper by the store's type; the lambda builds the store from
     * storeArgs when the keeper needs one.
     */
    private val store =
        componentContext.instanceKeeper.getStore(typeOf<MykLicensesStore>()) {
            storeFactory(storeArgs)
        }

    private val dialogNavigator = DialogNavigator()
    /**
     * handleBackButton is false, so the back button does not close these dialogs.
     */
    private val dialogSlot = childDialog(
        source = dialogNavigator,
        serializer = DialogConfig.serializer(),
        handleBackButton = false
    ) { config, dialogContext ->
        when (config) {
            DialogConfig.None -> NoneDialogComponent
            // The error dialog closes itself on dismiss through its own slot context.
            DialogConfig.Error -> DefaultAuthDialogComponent(onDismiss = dialogContext::closeDialog)
        }
    }

    /**
     * Configurations pushed into this relay drive navigation of the stack below.
     */
    private val stackRelay = SubscriptionRelay<MykLicensesConfig>()
    /**
     * Any configuration that is neither ActivationRenewal nor StatementRequest builds the root
     * licenses screen, which shares this component's store and wizard configuration.
     */
    private val stack = childStack(
        source = stackRelay,
        serializer = MykLicensesConfig.serializer(),
        initialConfiguration = BaseConfiguration
    ) { config, contextFactory ->
        when (config) {
            is MykLicensesConfig.ActivationRenewal -> activationRenewalComponentFactory(
                configuration = config.activationComponentConfiguration,
                contextFactory = contextFactory
            )

            is MykLicensesConfig.StatementRequest -> DefaultMykStatementRequestDialogComponent(
                onConfirmButtonClick = config.onConfirmButtonClick,
                onDismissButtonClick = config.onDismissButtonClick,
                onAgreementClick = config.onAgreementClick
            )

            else -> DefaultMykLicensesRootComponent(
                store = store,
                configuration = configuration,
                contextFactory = contextFactory
            )
        }
    }

    private val stateFlow = store.stateFlow

    init {
        // CREATE_DESTROY keeps the binding from create until destroy, so labels reach outCallback
        // even while the component is stopped.
        componentContext.lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            store.labels bindTo outCallback
        }
    }

    @Composable
    override fun renderContent(modifier: Modifier2) {
        // Renders the active child of the stack with the caller's modifier.
        Children(stack) { child ->
            child.render(modifier = modifier)
        }
    }
}
