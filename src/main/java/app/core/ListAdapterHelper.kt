/*
 * An ObjectSerializer for AutoLoginTypeArgs; the Int constructor ignores its argument.
 */
package app.core

class ListAdapterHelper : ObjectSerializer<AutoLoginTypeArgs> {
    constructor() : super()

    constructor(ignored: Int) : super()
}
