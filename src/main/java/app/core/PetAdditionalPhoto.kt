/*
 * Gives PhotoItem a second name for pets' extra photos; same type.
 */
package app.core

typealias PetAdditionalPhoto = PhotoItem
