package app.core

/**
 * Row of the breeds table: one breed of one pet kind, in the language it was loaded in.
 */
data class BreedEntity(
    val id: Int,
    val kindId: Int,
    val name: String,
)
