/*
 * ObjectSerializer for SerializedModel; both constructors call the same super constructor and
 * ignore the Int.
 */
package app.core

class SerializedModelConverter : ObjectSerializer<SerializedModel> {
    constructor() : super()

    constructor(i: Int) : super()
}
