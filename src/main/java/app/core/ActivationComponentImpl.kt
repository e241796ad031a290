/*
 * Holds a store factory, a success dialog factory and a wizard configuration as an
 * ActivationComponent.
 */
package app.core

class ActivationComponentImpl(
	val storeFactory: Function1<*, *>,
	val activationSuccessDialogFactory: ActivationSuccessDialogFactory,
	val configuration: MykWizardConfiguration
) : ActivationComponent
