/*
 * A GenericBase specialized to Any that adds no members.
 */
package app.core

class DataHolder : GenericBase<Any>()
