/*
 * Another name for AppPreferences2; both name the same class.
 */
package app.core

typealias AppPreferencesImpl = AppPreferences2
