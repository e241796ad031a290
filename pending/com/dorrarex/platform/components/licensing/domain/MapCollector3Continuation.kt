/*
 * Same resume holder as the SubscriptionStatusCollector2 variant, typed for
 * SubscriptionStatusCollector3. The collector argument is dropped and only the completion reaches
 * ContinuationImpl. Resuming stores the raw result, flags the label and throws
 * NullPointerException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dorrarex.platform.components.licensing.domain

import app.core.SubscriptionStatusCollector3
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapCollector3Continuation(
    collector: SubscriptionStatusCollector3?,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    // never assigned: the constructor does not keep its collector
    @JvmField
    var collector: SubscriptionStatusCollector3? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is read through the suppressed visibility check, so a failure is stored as
        // its wrapped exception object rather than rethrown here.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
