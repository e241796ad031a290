/*
 * Maps a name to its list position plus an offset and stores it through the field's accessor.
 */
package app.core

import kotlinx.datetime.internal.format.b

/**
 * A named field whose value is picked from a list of names.
 */
internal class ListValueFormat<Target>(
    private val format: b<Target>
) : NamedBinaryFunction<Target, String, String?> {
    override fun combine(container: Target, newValue: String): String? {
        val accessor = format.a_3.accessor
        val values = format.b
        // An unknown name gives -1 here, so offset - 1 is passed on.
        val index = values.indexOf(newValue)
        val spec = format.a_3
        val num = (accessor as AccessorType<Target>).setOrGetExisting(container, index + spec.offset)
        // A non-null number from the accessor is turned back into a name by removing the offset.
        return if (num != null) values[num - spec.offset] else null
    }

    override val name: String
        get() = format.c
}
