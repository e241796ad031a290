/*
 * Specializes GenericBase for ActivationRenewalState; the Int constructor ignores its argument.
 */
package app.core

internal class ActivationRenewalStateAdapter() : GenericBase<ActivationRenewalState>() {
    constructor(marker: Int) : this()
}
