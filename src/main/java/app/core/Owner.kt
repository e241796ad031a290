/*
 * Wraps a Ktag. tag and name() both return its mac, and key and suffix return its arrays, read
 * from ktag on every access.
 */
package app.core

internal data class Owner(val ktag: Ktag) : SearchMode, OwnerTag {
    override val tag: String
        get() = ktag.mac
    override val key: ByteArray get() = ktag.key
    override val suffix: ByteArray get() = ktag.suffix

    override fun name(): String = ktag.mac
}
