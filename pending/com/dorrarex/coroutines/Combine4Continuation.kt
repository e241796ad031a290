/*
 * Keeps resumption state for a suspending call on top of ContinuationImpl, which holds the
 * completion to resume next. The suppression lets this class extend that library-internal type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.coroutines

import app.core.Combine4Scope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class Combine4Continuation(
    scope: Combine4Scope,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    private var scope: Combine4Scope? = null

    /**
     * Stores the Result wrapper itself, so success and failure both land here.
     */
    @JvmField
    var result: Any? = null

    /**
     * OR with Int.MIN_VALUE leaves the low bits intact, so label 0 becomes Int.MIN_VALUE.
     */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the resume flag; resuming then fails.
        this.label = this.label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
