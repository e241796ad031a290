/*
 * Wraps a zero-argument property reference so it can be read as a Long: getValue invokes the
 * reference and returns the value of the Color2 it yields. Equality and hashing go through the
 * wrapped reference, so adapters over equal references match whatever their kind.
 */
package app.core

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

public class PropertyFunctionAdapter(function: PropertyReference0Impl, public val kind: Int) : FunctionWrapper3, FunctionAdapter {
    public val function: Function0<*> = function

    public override val functionDelegate: Function<*> = function

    public override fun getValue(): Long {
        return when (kind) {
            0 -> {
                // The referenced property must produce a Color2; anything else fails this cast
                // with ClassCastException.
                val it = function() as Color2
                it.value
            }
            else -> {
                val color = function() as Color2
                color.value
            }
        }
    }

    public override operator fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is FunctionWrapper3 && other is FunctionAdapter && function == other.functionDelegate
            else -> other is FunctionWrapper3 && other is FunctionAdapter && function == other.functionDelegate
        }
    }

    public override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
