package app.core

/**
 * Serializes CoreConfigurator, adding nothing to the ObjectSerializer base.
 */
class CoreConfiguratorHolder : ObjectSerializer<CoreConfigurator>()
