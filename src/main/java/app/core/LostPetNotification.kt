/*
 * Makes LostPetNotification a second name for LostPetNotification2.
 */
package app.core

typealias LostPetNotification = LostPetNotification2
