/*
 * A PetAction over a Pet2, adding nothing to its parent.
 */
package app.core

public class PetScreenAction public constructor(pet: Pet2) : PetAction(pet) {
}
