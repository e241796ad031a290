/*
 * ObjectSerializer for SerializedState; both constructors call the same super constructor and
 * ignore the Int.
 */
package app.core

class SerializedStateConverter : ObjectSerializer<SerializedState> {
    constructor() : super()

    constructor(i: Int) : super()
}
