/*
 * PetBreed under a second name; Breed and PetBreed are one type.
 */
package app.core

typealias Breed = PetBreed
