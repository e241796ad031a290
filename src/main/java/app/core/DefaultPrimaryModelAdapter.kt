/*
 * ObjectSerializer for PrimaryModel whose two constructors both call the no-argument super
 * constructor.
 */
package app.core

class DefaultPrimaryModelAdapter : ObjectSerializer<PrimaryModel> {
    constructor() : super()

    constructor(i: Int) : super()
}
