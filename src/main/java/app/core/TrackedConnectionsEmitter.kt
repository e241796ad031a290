/*
 * Forwards each OwnerTag list collected from a flow to setTrackedConnections on the held
 * KtagInteractor. As a FunctionAdapter, it also exposes a bound reference to that same method on
 * the same handler. equals and hashCode are built on that reference, so two such collectors
 * wrapping the same handler compare equal.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TrackedConnectionsEmitter(
    val connectionsHandler: KtagInteractor
) : FlowCollector<List<OwnerTag>>, FunctionAdapter {
    override suspend fun emit(value: List<OwnerTag>) {
        connectionsHandler.setTrackedConnections(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            2,
            connectionsHandler,
            KtagInteractor::class.java,
            "setTrackedConnections",
            "setTrackedConnections(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )

    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
