/*
 * Converts LocalDateTimeValue to and from an intermediate form. It splits the java.time
 * LocalDateTime into separate date and time parts, each wrapped in its serializable holder, and
 * joins them back on the way out.
 */
package app.core

import java.time.LocalDateTime

class LocalDateTimeValueFormat(override val actualFormat: ActualDateTimeFormat) :
    CommonDateTimeFormat<LocalDateTimeValue>() {
        
        override fun emptyValues(): DateTimeIntermediate = kotlinx.datetime.format.g.b

        override fun toIntermediate(value: LocalDateTimeValue): DateTimeIntermediate =
            IntermediateDateTime().apply {
                date.set(SerializableDate(value.value.toLocalDate()))
                time.set(SerializableTime(value.value.toLocalTime()))
            }

        override fun fromIntermediate(intermediate: DateTimeIntermediate): LocalDateTimeValue =
            (intermediate as IntermediateDateTime).let {
                val dt = LocalDateTime.of(
                    it.date.get().date,
                    it.time.get().time,
                )
                LocalDateTimeValue(dt)
            }

        companion object {
            const val FORMAT_VERSION: Int = 0
        }
    }
