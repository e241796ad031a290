/*
 * Resume holder for the interactor's simulate call. It keeps one integer slot, six object slots, a
 * label and the last result. On resume it re-enters simulate with itself. A suspension marker is
 * passed back untouched, and any finished value is wrapped in Result before being returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dorrarex.platform.components.licensing.domain

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SimulateContinuation(
    @JvmField val interactor: LicenseActivationInteractorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var `I$0`: Int = 0

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var `L$3`: Any? = null

    @JvmField
    var `L$4`: Any? = null

    @JvmField
    var `L$5`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val outcome = interactor.simulate(null, null, this)
        // The reference check matters because wrapping the marker would hide the suspension from
        // the resumer and treat it as a finished value.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // the simulation outcome is handed on as a boxed Result
        return Result<Any?>(outcome)
    }
}
