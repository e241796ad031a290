package app.core

import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store.ActivationRenewalExecutor

/**
 * Both constructors delegate to the no-argument Store constructor.
 */
class ActivationRenewalStoreFactory : Store<ActivationRenewalExecutor> {
    constructor() : super()

    constructor(i: Int) : super()
}
