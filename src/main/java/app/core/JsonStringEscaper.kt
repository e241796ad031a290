package app.core

object JsonStringEscaper {
    @JvmField
    val escapeFlags: ByteArray
    @JvmField
    val escapeTable: Array<String?>

    init {
        // 93 entries reach the backslash, code 92, which is the highest character that gets
        // escaped.
        val table = Array<String?>(93) { null }
        for (i in 0..31) {
            table[i] = "\\u" + toHexDigit(i shr 12) + toHexDigit(i shr 8) + toHexDigit(
                i shr 4
            ) + toHexDigit(i)
        }
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table[9] = "\\t"
        table[8] = "\\b"
        table[10] = "\\n"
        table[13] = "\\r"
        table[12] = "\\f"
        escapeTable = table
        escapeFlags = ByteArray(93)
        for (i in 0..31) {
            escapeFlags[i] = 1
        }
        escapeFlags['"'.code] = '"'.code.toByte()
        escapeFlags['\\'.code] = '\\'.code.toByte()
        escapeFlags[9] = 't'.code.toByte()
        escapeFlags[8] = 'b'.code.toByte()
        escapeFlags[10] = 'n'.code.toByte()
        escapeFlags[13] = 'r'.code.toByte()
        escapeFlags[12] = 'f'.code.toByte()
    }

    @JvmStatic
    fun toHexDigit(dig: Int): Char {
        val digit = dig and 0xF
        return if (digit < 10) {
            ('0'.code + digit).toChar()
        } else ('a'.code + (digit - 10)).toChar()
    }

    @JvmStatic
    fun appendQuoted(sb: StringBuilder, value: String) {
        sb.append('"')
        var beg = 0
        for (i in 0 until value.length) {
            val c = value[i]
            // Codes of 93 and above, and characters with no entry, are copied later as part of the
            // unescaped run.
            if (c.code >= escapeTable.size) continue
            val esc = escapeTable[c.code] ?: continue
            sb.append(value, beg, i)
            sb.append(esc)
            beg = i + 1
        }
        if (beg != 0) {
            sb.append(value, beg, value.length)
        } else {
            sb.append(value)
        }
        sb.append('"')
    }
}
