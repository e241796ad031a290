/*
 * Connects an activation-renewal screen to its MVI store. The store comes from the instance
 * keeper, with the injected factory and the args supplying it, and its state flow is exposed for
 * rendering. Its labels go to the outward callback from create to destroy. Form posts from the
 * screen become a SubmitRenewalRequest intent, and a dialog slot driven by its own navigator hosts
 * the success dialog.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.component

import androidx.compose.runtime.Composable
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.ui.ActivationRenewalScreen
import com.dorrarex.platform.components.myk.auth.common.MykComposeComponent
import kotlin.reflect.typeOf
import app.core.ActivationRenewalArgs
import app.core.ActivationRenewalComponent
import app.core.ActivationRenewalStore
import app.core.ComponentContext
import app.core.DialogNavigator
import app.core.LicenseActivationSuccessDialogFactory
import app.core.Modifier
import app.core.MykWizardConfiguration
import app.core.SubmitRenewalRequest
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import app.core.childSlot
import app.core.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

class DefaultActivationRenewalComponent(
    componentContext: ComponentContext,
    private val storeFactory: (ActivationRenewalArgs) -> ActivationRenewalStore,
    private val activationSuccessDialogFactory: LicenseActivationSuccessDialogFactory,
    private val args: ActivationRenewalArgs,
    private val outCallback: (ActivationRenewalComponent.Out) -> Unit,
    private val configuration: MykWizardConfiguration,
) : MykComposeComponent(), ComponentContext by componentContext, ActivationRenewalComponent {

    /**
     * The store is looked up in the instance keeper under the store's type, and the lambda built
     * from storeFactory and args supplies it there.
     */
    private val store: ActivationRenewalStore =
        instanceKeeper.getStore(typeOf<ActivationRenewalStore>()) {
            storeFactory(args)
        }

    /**
     * This navigator is the only handle on dialogSlot, and nothing in this class calls it.
     */
    private val dialogNavigation = DialogNavigator()

    /**
     * Whatever configuration is activated, the child is always built by the success dialog
     * factory, and the configuration argument is ignored.
     */
    override val dialogSlot = childSlot(dialogNavigation, null, false) { _, childContext ->
        activationSuccessDialogFactory.create(childContext)
    }

    override val state = store.stateFlow

    init {
        // Forward store labels to the caller while the component is alive
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // Each label goes to outCallback as is, so the store's labels act as this component's
            // Out events.
            store.labels bindTo { label -> outCallback(label) }
        }
    }

    @Composable
    override fun RenderComponent(modifier: Modifier) {
        ActivationRenewalScreen(this, modifier)
    }

    /**
     * zip pairs names and values by index and drops any surplus. For example, names [a, b, c] and
     * values [1, 2] give [(a, 1), (b, 2)], and c is not sent.
     */
    override fun onFormSubmit(action: String, names: List<String>, values: List<String>) {
        val data = names.zip(values)
        store.accept(SubmitRenewalRequest(action, data))
    }
}
