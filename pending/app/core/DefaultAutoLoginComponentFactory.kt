/*
 * Builds DefaultAutoLoginComponent instances. Each call's context, arguments and output callback
 * are combined with the store, dialog and agreement factories given to the constructor.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent

/**
 * The factories are stored once, and every create call passes the same instances, so all
 * components built by one factory share them.
 */
public class DefaultAutoLoginComponentFactory(
    private val storeFactory: (ComponentContext) -> StoreFactory,
    private val autoLoginDialogComponentFactory: AutoLoginDialogComponentFactory,
    private val authDialogComponentFactory: AuthDialogComponentFactory,
    private val agreementComponentFactory: AgreementComponentFactory,
    private val authErrorDialogComponentFactory: AuthErrorDialogComponentFactory,
) : AutoLoginComponentFactory {

    /** See [AutoLoginComponentFactory.create]. */
    override fun create(
        componentContext: ComponentContext,
        args: AutoLoginTypeArgs,
        outCallback: (AutoLoginComponent.Output) -> Unit,
    ): DefaultAutoLoginComponent {
        // The storeFactory lambda is passed on without being called, so the component gets the
        // function from ComponentContext and not a built StoreFactory.
        return DefaultAutoLoginComponent(
            componentContext = componentContext,
            args = args,
            storeFactory = storeFactory,
            outCallback = outCallback,
            autoLoginDialogComponentFactory = autoLoginDialogComponentFactory,
            authDialogComponentFactory = authDialogComponentFactory,
            agreementComponentFactory = agreementComponentFactory,
            authErrorDialogComponentFactory = authErrorDialogComponentFactory,
        )
    }
}
