/*
 * Matcher that passes when the getter's result for the argument equals value.
 */
package app.core

class ValuePredicate(
    val value: Any?,
    val getter: (Any?) -> Any?,
) : Matcher {
    override fun test(argument: Any?): Boolean {
        return getter(argument) == value
    }
}
