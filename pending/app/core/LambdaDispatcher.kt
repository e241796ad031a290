/*
 * Packs many two-argument functions into one class, choosing the body by the kind fixed at
 * construction. Kinds 1 and 4 apply a navigation event's transformer to the current slot or stack
 * configuration, and 2 and 5 build a ChildSlot or ChildStack from the children list. Kinds 6 to 12
 * act as fold steps over coroutine context elements. Kinds 0, 13, 14 and any other value only cast
 * their arguments and return Unit, so a wrong type throws ClassCastException; kind 3 returns Unit
 * at once.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

class LambdaDispatcher(val kind: Int): Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? =
        when(kind) {
            0 -> {
                arg1 as NavState
                arg2 as NavState
                Unit
            }
            1 -> {
                val state = arg1 as SlotNavState
                val event = arg2 as SlotNavEvent
                SlotNavState(event.transformer.invoke(state.configuration))
            }
            2 -> {
                arg1 as SlotNavState
                val children = arg2 as List<*>
                // A non-Child first element becomes null through the safe cast, and an empty list
                // gives ChildSlot(null).
                ChildSlot(children.firstOrNull() as? Child)
            }
            3 -> Unit
            4 -> {
                val state = arg1 as StackNavState
                val event = arg2 as StackNavEvent
                StackNavState(event.transformer.invoke(state.configurations) as List<*>)
            }
            5 -> {
                arg1 as StackNavState
                val children = arg2 as List<*>
                // last() throws NoSuchElementException on an empty list, and a non-Child last
                // element throws ClassCastException.
                ChildStack(children.last() as Child, children.j())
            }
            6 -> {
                // Ignores the element and passes the Boolean accumulator through unchanged.
                val acc = arg1 as Boolean
                arg2 as CoroutineContext.Element
                acc
            }
            // Adds one element to the accumulated context, so folding with it rebuilds a context.
            7 -> {
                (arg1 as CoroutineContext).plus(arg2 as CoroutineContext.Element)
            }
            8 -> {
                // Plain equality of the two arguments, returned as a Boolean.
                arg1 == arg2
            }
            9 -> {
                SafeCollector.c(arg1 as Int?, arg2 as CoroutineContext.Element)
            }
            10 -> {
                val element = arg2 as CoroutineContext.Element
                var countOrElement = arg1
                // Counts marker elements: a null or non-Int start counts as 1, so the first marker
                // gives 2; a start of 0 yields the element itself, and non-markers leave the value
                // unchanged.
                if (element is ThreadContextMarker) {
                    val count = (arg1 as? Int) ?: 1
                    countOrElement = if (count == 0) element else count + 1
                }

                countOrElement
            }
            11 -> {
                val result = arg1 as ThreadContextMarker?
                val context = arg2 as CoroutineContext.Element
                // Keeps the first marker found; later elements are ignored once a result exists.
                result
                    ?: if (context is ThreadContextMarker) context
                    else null
            }
            12 -> {
                val state = arg1 as ThreadState
                val element = arg2 as CoroutineContext.Element
                // Each marker is installed with updateThreadContext on state.context; its old
                // value and the element go to the same index before index advances, so the arrays
                // need room for every marker.
                if (element is ThreadContextMarker) {
                    val contextElement = element as ThreadContextElement
                    val oldState = contextElement.updateThreadContext(state.context)
                    val index = state.index
                    state.values[index] = oldState
                    state.index = index + 1
                    state.elements[index] = contextElement
                }
                state
            }
            13 -> {
                arg1 as List<*>
                arg2 as List<*>
                Unit
            }
            14 -> {
                arg1 as List<*>
                arg2 as List<*>
                Unit
            }
            else -> {
                arg1 as List<*>
                arg2 as List<*>
                Unit
            }
        }
}
