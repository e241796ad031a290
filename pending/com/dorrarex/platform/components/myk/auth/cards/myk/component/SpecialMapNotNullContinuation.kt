/*
 * Continuation for a suspending call on a SpecialEmitScope. On resume it records the result and
 * flags its label, so resumed code can tell a resume apart from a first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.SpecialEmitScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SpecialMapNotNullContinuation(private val scope: SpecialEmitScope, completion: Continuation<Any?>)
    : ContinuationImpl(completion) {
    /**
     * Holds the Result wrapper passed to invokeSuspend, not the unwrapped value.
     */
    internal var result: Any? = null
    /**
     * The saved step sits in the lower bits. Setting the sign bit turns step 0 into Int.MIN_VALUE.
     */
    internal var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells emit that it is being resumed
        label = label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
