/*
 * Continuation for a suspending emit on an EmitScope. On resume it keeps the result, marks its
 * label and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.EmitScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapNotNullEmitContinuation(private val scope: EmitScope, completion: Continuation<Any?>)
    : ContinuationImpl(completion) {
    internal var result: Any? = null
    /**
     * The lower bits hold the saved step. For example, step 1 with the sign bit set reads as
     * -2147483647.
     */
    internal var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells emit that it is being resumed
        label = label or Int.MIN_VALUE
        // Emit receives this continuation to pick up its saved state. Its return value, which may
        // be a suspension marker, goes back to whoever resumed this.
        return scope.emit(null, this)
    }
}
