package app.core

/**
 * A PetsResult that carries the pets list, which may be empty.
 */
data class Success(val pets: List<Pet>) : PetsResult
