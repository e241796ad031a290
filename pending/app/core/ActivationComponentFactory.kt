/*
 * Bundles a store factory, a wizard configuration and the renewal, agreement and success-dialog
 * factories as properties of an ActivationFactory.
 */
package app.core

internal class ActivationComponentFactory(
    val storeFactory: Function1<*, *>,
    val activationRenewalComponentFactory: ActivationRenewalComponentFactory,
    val agreementComponentFactory: AgreementComponentFactory,
    val activationSuccessDialogFactory: ActivationSuccessDialogFactory,
    val configuration: MykWizardConfiguration
) : ActivationFactory
