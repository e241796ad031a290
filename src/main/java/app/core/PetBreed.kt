package app.core

/**
 * A breed of one pet kind, as the server names it in the app's language.
 */
data class PetBreed(
    val name: String,
    val id: Int,
)
