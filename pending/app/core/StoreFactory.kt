/*
 * Holds one function as its factory. The three-argument constructor keeps only the store function
 * and passes nothing else on.
 */
package app.core

class StoreFactory(
    val factory: Function1<*, *>,
) : StoreFactoryProvider, FactoryHolder, ComponentFactoryHolder {

    constructor(
        storeFactory: Function1<*, *>,
        activationSuccessDialogFactory: ActivationSuccessDialogFactory,
        configuration: WizardConfiguration,
    ) : this(storeFactory)
}
