/*
 * GenericBase subclass typed to Any with no members of its own.
 */
package app.core

class PlaceholderFragment : GenericBase<Any>()
