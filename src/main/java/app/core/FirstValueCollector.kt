@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Stores the first emitted value and aborts the collection.
internal class FirstValueCollector(
    val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        result.element = value
        // The exception carries this collector, so the catching code can tell its own abort from
        // another.
        throw AbortFlowException(this)
    }
}
