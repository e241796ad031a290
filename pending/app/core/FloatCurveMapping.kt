/*
 * Splits the given pairs into parallel x and y float lists in argument order, then validates both
 * lists.
 */
package app.core

class FloatCurveMapping(vararg mappings: Pair<Float, Float>) {
    val xValues = FloatListBuilder(mappings.size).apply {
        mappings.forEach { appendValue(it.first) }
    }
    val yValues = FloatListBuilder(mappings.size).apply {
        mappings.forEach { appendValue(it.second) }
    }.also {
        MessageFactory.validate(xValues)
        MessageFactory.validate(it)
    }

    companion object {
        init {
            FloatCurveMapping(0f to 0f, 0.5f to 0.5f)
        }
    }
}
