/*
 * ObjectSerializer for SecondaryModel whose two constructors both call the no-argument super
 * constructor.
 */
package app.core

class DefaultSecondaryModelAdapter : ObjectSerializer<SecondaryModel> {
    constructor() : super()

    constructor(i: Int) : super()
}
