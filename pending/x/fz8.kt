/*
 * Reads tokens from the string source by moving the position a inherited from m0, where -1 means
 * no position is left. Most methods first skip spaces, newlines, carriage returns and tabs. v
 * restores a and clears c after its lookahead, so callers see no movement.
 */
package x

internal class fz8(val source: String) : m0() {

    /**
     * Consumes one comma after whitespace and returns true. At end of input, or when a is -1, it
     * returns false, and any other character is left unread.
     */
    override fun B(): Boolean {
        val cur = z()
        if (cur == source.length || cur == -1) {
            return false
        }
        if (source[cur] == ',') {
            a++
            return true
        }
        return false
    }

    /**
     * Returns true when the next non-whitespace character is not }, ], : or a comma. a stops on
     * that character, or at source.length when the input runs out.
     */
    override fun c(): Boolean {
        var cur = a
        if (cur == -1) return false
        while (cur < source.length) {
            val ch = source[cur]
            when (ch) {
                ' ', '\n', '\r', '\t' -> {}
                '}', ']', ':', ',' -> {
                    a = cur
                    return false
                }
                else -> {
                    a = cur
                    return true
                }
            }
            ++cur
        }
        a = cur
        return false
    }

    /**
     * Example: with a at a quote followed by ab and another quote, h consumes the first quote, the
     * closing quote is found two characters later, ab is returned and a moves past the closing
     * quote. A backslash in between hands the work to k.
     */
    override fun e(): String {
        h('"')
        val currentPos = a
        val newPosition = source.indexOf('"', startIndex = currentPos)
        if (newPosition == -1) {
            // no closing quote: move past the rest and report the failure
            l()
            s(1, false)
        }
        for (i in currentPos until newPosition) {
            if (source[i] == '\\') {
                return k(currentPos, i, source)
            }
        }
        a = newPosition + 1
        return source.substring(currentPos, newPosition)
    }

    /**
     * Returns 10 at end of input; otherwise it returns the td8.I code of the next character,
     * skipping characters coded 3.
     */
    override fun f(): Byte {
        while (true) {
            if (a == -1) return 10
            if (a >= source.length) return 10
            val tokenType = td8.I(source[a++])
            if (tokenType == 3.toByte()) continue
            return tokenType
        }
    }

    /**
     * Skips whitespace; a missing or different character goes to D, with a set to -1 first when
     * the input has run out.
     */
    override fun h(expected: Char) {
        if (a == -1) D(expected)
        while (true) {
            if (a >= source.length) {
                a = -1
                D(expected)
            }
            val ch = source[a++]
            when (ch) {
                ' ', '\n', '\r', '\t' -> continue
                else -> if (ch != expected) D(expected)
            }
            break
        }
    }

    override fun u(): CharSequence = source

    override fun v(keyToMatch: String, isLenient: Boolean): String? {
        val oldPosition = a
        try {
            if (f() == 6.toByte()) {
                if (x(isLenient) == keyToMatch) {
                    c = null
                    if (f() == 5.toByte()) {
                        return x(isLenient)
                    }
                }
            }
        } finally {
            a = oldPosition
            c = null
        }
        return null
    }

    /**
     * Indices at or past the end of source map to -1.
     */
    override fun y(index: Int): Int {
        return if (index >= source.length) -1 else index
    }

    override fun z(): Int {
        var nextPosition = a
        if (nextPosition == -1) return nextPosition

        while (nextPosition < source.length) {
            when (source[nextPosition]) {
                ' ', '\n', '\r', '\t' -> ++nextPosition
                else -> break
            }
        }
        a = nextPosition
        return nextPosition
    }
}
