/*
 * A formatter piece that appends either a fixed string or text computed from the FormatValues
 * being formatted. kind records which constructor was used, 0 for the string and 1 for the
 * function, and appendTo casts value back to match.
 */
package app.core

public class TextContent2 : Formatter {
    public val kind: Int

    private constructor(kind: Int, value: Any) {
        this.kind = kind
        this.value = value
    }

    public constructor(string: String) : this(0, string)

    public constructor(string: Function1<FormatValues, String>) : this(1, string)

    public val value: Any

    public override fun appendTo(values: FormatValues, builder: StringBuilder, isNegative: Boolean) {
        when (kind) {
            0 -> {
                val value = value as String
                builder.append(value)
            }
            else -> {
                val value = value as (FormatValues) -> String
                builder.append(value(values))
            }
        }
    }
}
