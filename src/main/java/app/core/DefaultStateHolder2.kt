/*
 * HeldState ObjectSerializer; the Int constructor ignores its argument, just like the empty one.
 */
package app.core

class DefaultStateHolder : ObjectSerializer<HeldState> {
    constructor() : super()

    constructor(ignored: Int) : super()
}
