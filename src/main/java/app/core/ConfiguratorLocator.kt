/*
 * ObjectSerializer for ModuleSpec; both constructors just call the superclass constructor with no
 * arguments.
 */
package app.core

public class ConfiguratorLocator : ObjectSerializer<ModuleSpec> {
    public constructor() : super()

    public constructor(i: Int) : super()
}
