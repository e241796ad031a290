/*
 * Binds GenericBase to CoreConfigurator as its element type and declares nothing further.
 */
package app.core

class CoreConfiguratorRegistry : GenericBase<CoreConfigurator>()
