/*
 * A single Function1 whose behaviour depends on kind, with three untyped slots whose meaning
 * changes with the kind. Callers must pass values of the types each branch casts to, or a
 * ClassCastException is thrown.
 */
package app.core

import coil3.request.NullRequestDataException

/**
 * Kind 0 swaps painters into loading and error states, kind 1 dispatches a state to the matching
 * callback, any other kind syncs a tracked item set and invalidates items that were dropped.
 */
class StateMapperFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val placeholderPainter = first as androidx.compose.ui.graphics.painter.a?
                val fallbackPainter = second as androidx.compose.ui.graphics.painter.a?
                val errorPainter = third as androidx.compose.ui.graphics.painter.a?
                var painterState = p1 as PainterState?
                if (painterState is LoadingState) {
                    if (placeholderPainter != null) {
                        painterState = LoadingState(placeholderPainter)
                    }
                } else if (painterState is ErrorState2) {
                    val result = painterState.result
                    // A NullRequestDataException selects the fallback painter, and any other error
                    // selects the error painter. If the selected painter is null, the original
                    // state is kept even when the other painter exists.
                    if (result.throwable is NullRequestDataException) {
                        if (fallbackPainter != null) {
                            painterState = ErrorState2(fallbackPainter, result)
                        }
                    } else if (errorPainter != null) {
                        painterState = ErrorState2(errorPainter, result)
                    }
                }
                painterState
            }
            // A null state matches no branch and throws NoWhenBranchMatchedException. An empty
            // state invokes nothing, and a missing callback is skipped.
            1 -> {
                val onLoading = first as ((PainterState) -> Unit)?
                val onSuccess = second as ((PainterState) -> Unit)?
                val onError = third as ((PainterState) -> Unit)?
                val painterState = p1 as PainterState?
                when (painterState) {
                    is LoadingState -> onLoading?.invoke(painterState)
                    is SuccessState -> onSuccess?.invoke(painterState)
                    is ErrorState2 -> onError?.invoke(painterState)
                    is EmptyState -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                // Items tracked before but absent from the new set are invalidated, and then the
                // set replaces them. For example, old {a, b} and new {b, c} invalidate only a.
                val holder = first as ItemSetHolder
                val set = second as Set<Any?>
                val composableSlot = third as ComposableSlot
                for (item in holder.items) {
                    if (!set.contains(item)) {
                        composableSlot.invalidate(item)
                    }
                }
                holder.items = set
                EmptyEffectResult()
            }
        }
    }
}
