package app.core

/**
 * Room type converter of the pets table: a list of photo ids is stored as one comma-separated string.
 */
object StringListParser {
    @JvmStatic
    fun parse(value: String): ArrayList<Int> =
        value.split(',').filter { it.isNotBlank() }.mapTo(ArrayList()) { it.trim().toInt() }

    @JvmStatic
    fun format(values: List<Int>): String = values.joinToString(",")
}
