/*
 * Each call returns a new null-filled array with one slot per flow.
 */
package com.dorrarex.coroutines

import kotlinx.coroutines.flow.Flow

class Combine3ArrayFactory(private val flows: Array<out Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
