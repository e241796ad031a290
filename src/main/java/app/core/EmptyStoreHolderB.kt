/*
 * Subclasses GenericBase with Any as its type argument, declaring nothing further.
 */
package app.core

class EmptyStoreHolderB : GenericBase<Any>()
