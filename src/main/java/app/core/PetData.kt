/*
 * Another name for Pet2, so a PetData accepts every Pet2.
 */
package app.core

typealias PetData = Pet2
