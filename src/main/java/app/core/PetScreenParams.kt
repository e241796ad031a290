/*
 * Screen params subtype that passes its Pet2 to PetParams.
 */
package app.core

class PetScreenParams(pet: Pet2) : PetParams(pet)
