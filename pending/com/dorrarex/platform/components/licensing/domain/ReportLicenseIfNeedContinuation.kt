/*
 * Resume holder for LicenseActivationInteractorImpl.reportLicenseIfNeed. It keeps one saved object
 * slot, a label and the last result. When resumed it stores the result, flags the label and
 * re-enters reportLicenseIfNeed with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dorrarex.platform.components.licensing.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReportLicenseIfNeedContinuation(
    @JvmField val interactor: LicenseActivationInteractorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Null stands in for the first argument; the call's return value is passed back unchanged.
        return interactor.reportLicenseIfNeed(null, this)
    }
}
