/*
 * Pushes each emitted value into a state flow held in a shared ObjectRef. On the first emit, while
 * the ref is null, it builds the flow from the value, calls checkContext on the scope's context,
 * completes the listener with a PetsStateFlow, and then stores the flow. Later emits pass the
 * value to k on the stored flow.
 */
package app.core

import kotlin.jvm.internal.Ref

class StateFlowCollector(
    private val sharedFlow: Ref.ObjectRef<(Any)>,
    private  val scope: CoroutineScope2,
    private  val dataListener : DataListener
) : FlowCollector
{

    override suspend fun emit(pet: Any?)
    {
        val stateFlow = sharedFlow.element as MutableStateFlow<Any?>?
        if (stateFlow != null)
        {
            (stateFlow as kotlinx.coroutines.flow.o0<Any?>).k(pet)
        } else
        {
            val flow = CoreUiUtils.stateFlowOf(pet)

            CoroutineAwaiter.checkContext(scope.getContext())
            (dataListener as DataListenerImpl).complete(PetsStateFlow(flow))
            sharedFlow.element = (flow)
        }

    }


}
