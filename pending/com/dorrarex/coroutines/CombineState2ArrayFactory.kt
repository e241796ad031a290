package com.dorrarex.coroutines

import app.core.j83

class CombineState2ArrayFactory(private val flows: Array<out j83<*>>) : () -> Array<Any?> {
    /**
     * Returns a new all-null array per call, one slot per flow; zero flows gives size 0.
     */
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
