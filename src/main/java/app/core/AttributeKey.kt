/*
 * Typed key identified only by its name. The type parameter plays no part in equality, so two keys
 * with the same name but different T are equal.
 */
package app.core

public class AttributeKey<T : Any>(
    public val name: String
) {
    init {
        // Only the empty string is rejected, with IllegalStateException; a name made of spaces
        // passes.
        check(name.isNotEmpty()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is required, so an instance of a subclass never equals an AttributeKey.
        if (other?.javaClass != AttributeKey::class.java) return false
        if (name != (other as AttributeKey<*>).name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String =
        "AttributeKey: $name"
}
