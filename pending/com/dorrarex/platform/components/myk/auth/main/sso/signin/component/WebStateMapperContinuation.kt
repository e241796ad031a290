/*
 * Holds the label, spilled and result values kept for WebStateMapper.emit across suspensions, and
 * re-enters emit when resumed.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WebStateMapperContinuation(
    internal val collector: WebStateMapper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    internal var spilled: Any? = null
    internal var label: Int = 0
    internal var result: Any? = null
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Sets the sign bit of label, so 1 becomes -2147483647. emit then gets null as its value
        // and works from the state stored here.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
