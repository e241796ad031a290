/*
 * Walks a string one character at a time from position, advancing only while a predicate accepts
 * the current character.
 */
package app.core

class CharScanner(
    val source: String,
    var position: Int = 0
) {
    constructor(source: String) : this(source, 0)

    constructor(position: Int, source: String) : this(source, position)

    // Optionally wraps the pattern in a capturing group, which shifts the group index by one.
    constructor(regexRaw: String, groupIndex: Int = 0, wrapInGroup: Boolean = false) : this(
        if (wrapInGroup) "($regexRaw)" else regexRaw,
        if (wrapInGroup) groupIndex + 1 else groupIndex
    )

    fun consumeIf(predicate: (Char) -> Boolean): Boolean {
        if (matchesCurrent(predicate)) {
            position++
            return true
        }
        return false
    }

    fun consumeWhile(predicate: (Char) -> Boolean) {
        if (!matchesCurrent(predicate)) return
        while (matchesCurrent(predicate)) {
            position++
        }
    }

    fun matchesCurrent(predicate: (Char) -> Boolean): Boolean {
        // Checks the bound first, so at the end the predicate is skipped and the result is false;
        // at position 3 of "abc" nothing is consumed.
        return position < source.length && predicate(source[position])
    }
}
