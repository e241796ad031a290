/*
 * GenericBase specialised to Object, with no members of its own.
 */
package app.core

class ObjectLoader : GenericBase<Object>()
