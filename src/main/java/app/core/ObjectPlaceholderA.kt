/*
 * Declares a subclass of GenericBase with Any as its type argument, adding nothing.
 */
package app.core

class ObjectPlaceholderA : GenericBase<Any>()
