/*
 * Converts a value to a saveable form and back; restore also receives a Marker10.
 */
package app.core

interface SaveableConverter<Original, Saveable> {

    fun save(original: Original?): Saveable

    fun restore(context: Marker10, saveable: Saveable?): Original?
}
