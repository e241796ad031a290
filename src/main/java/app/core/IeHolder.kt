/*
 * Specializes GenericBase for CoreConfigurator, adding no members of its own.
 */
package app.core

class IeHolder : GenericBase<CoreConfigurator>()
