/*
 * Carries the resume state for LicenseActivationInteractorImpl.refreshIfNeeded. It keeps two saved
 * object slots, a label and the last result, chained to the caller's completion. Each resume
 * records the result, sets the label's sign bit and calls refreshIfNeeded again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dorrarex.platform.components.licensing.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshIfNeededContinuation(
    @JvmField val interactor: LicenseActivationInteractorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // The second argument is null and this continuation is passed instead, so refreshIfNeeded
        // works from the fields stored here; whatever it returns goes straight back to the
        // resumer.
        return LicenseActivationInteractorImpl.refreshIfNeeded(interactor, null, this)
    }
}
