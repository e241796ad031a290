/*
 * Resume holder for requestDisToken on the interactor. It keeps only a label and the last result,
 * with no saved object slots. Resuming stores the result, marks the label and calls
 * requestDisToken with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dorrarex.platform.components.licensing.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestDisTokenContinuation(
    @JvmField val interactor: LicenseActivationInteractorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // requestDisToken takes only the continuation, so everything carried between resumes lives
        // in label and result.
        return interactor.requestDisToken(this)
    }
}
