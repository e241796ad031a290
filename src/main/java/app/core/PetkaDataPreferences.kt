/*
 * Another name for AppPreferences; both refer to the same type.
 */
package app.core

typealias PetkaDataPreferences = AppPreferences
