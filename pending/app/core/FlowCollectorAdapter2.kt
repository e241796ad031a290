/*
 * Flow collector whose emit branches on type: type 0 drives a text field from a Boolean value, and
 * any other type turns a month-list position into a month-start callback.
 */
package app.core

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter2(
    private val type: Int,
    private val target: Any?,
    private val consumer: Any?,
    private val source: Any?,
    private val extra: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val fieldState = target as androidx.compose.foundation.text.n
                // The value must be a Boolean here or the cast throws; a false value or a false
                // fieldState.b() takes the else branch.
                if (value as Boolean && fieldState.b()) {
                    val selectionManager = source as androidx.compose.foundation.text.selection.j
                    androidx.compose.foundation.text.j.f(
                        consumer as TextInputHost,
                        fieldState,
                        selectionManager.k(),
                        extra as InputOptions,
                        selectionManager.b
                    )
                } else {
                    androidx.compose.foundation.text.j.e(fieldState)
                }
            }
            else -> {
                val listState = target as androidx.compose.foundation.lazy.e
                // One list item per month: derive the year offset and the 1-based month from the index.
                val yearOffset = listState.d.a() / 12
                val month = listState.d.a() % 12 + 1
                @Suppress("UNCHECKED_CAST")
                val onMonthChange = consumer as (Long) -> Unit
                val calendar = source as CalendarSource
                val year = (extra as IntRange).first + yearOffset
                // Reports startMillis of the month holding that first day; the casts throw if
                // consumer, source or extra have other types.
                onMonthChange((calendar as CalendarSourceImpl).monthOf(LocalDate.of(year, month, 1)).startMillis)
            }
        }
    }
}
