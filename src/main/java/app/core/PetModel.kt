/*
 * Another name for Pet2; PetModel and Pet2 values are interchangeable.
 */
package app.core

typealias PetModel = Pet2
