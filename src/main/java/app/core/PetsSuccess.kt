/*
 * Carries the list of created pets as a PetsResult value with data-class equality.
 */
package app.core

data class PetsSuccess(val pets: List<CreatedPetData>) : PetsResult
