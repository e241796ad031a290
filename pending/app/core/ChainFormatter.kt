/*
 * Composes formatters. With mode 0, every entry is cast to Formatter and run in list order on the
 * same output. With any other mode, the entries are predicate and Formatter pairs tried in order,
 * and nothing is written if no predicate holds.
 */
package app.core

class ChainFormatter(val formatters: List<Any?>, val mode: Int) : Formatter {

    @Suppress("UNCHECKED_CAST")
    override fun format(values: FormatValues, out: StringBuilder, isLastCall: Boolean) {
        when (mode) {
            0 -> formatters.forEach { (it as Formatter).format(values, out, isLastCall) }
            // Only the first formatter whose condition holds is applied
            else -> for (entry in formatters) {
                val (condition, formatter) = entry as Pair<(FormatValues) -> Boolean, Formatter>
                if (condition(values)) {
                    formatter.format(values, out, isLastCall)
                    break
                }
            }
        }
    }
}
