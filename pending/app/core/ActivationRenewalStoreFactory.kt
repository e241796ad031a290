package app.core

import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store.ActivationRenewalExecutor

/**
 * Both constructors delegate to the no-argument GenericBase constructor.
 */
class ActivationRenewalStoreFactory : GenericBase<ActivationRenewalExecutor> {
    constructor() : super()

    constructor(i: Int) : super()
}
