/*
 * Wraps a one-argument function so that equality and hashing follow that function: any object that
 * is both a FunctionMarker and a FunctionAdapter counts as equal when its delegate equals the
 * wrapped function.
 */
package app.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper2<T : Any, R : Any>(val function: Function1<T, R>) : FunctionMarker, FunctionAdapter {
    override val functionDelegate get() = function

    override fun equals(other: Any?) = other is FunctionMarker && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
