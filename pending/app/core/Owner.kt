package app.core

/**
 * Reads the Ktag value on every access of tag. Equality comes from the wrapped Ktag.
 */
internal data class Owner(private val ktag: Ktag) : OwnerTag {
    override val tag: String
        get() = ktag.value
}
