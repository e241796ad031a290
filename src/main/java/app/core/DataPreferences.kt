/*
 * Lets code refer to AppPreferences by the DataPreferences name too.
 */
package app.core

typealias DataPreferences = AppPreferences
