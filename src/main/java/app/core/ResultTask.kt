/*
 * A concrete ObjectSerializer for TaskPayload whose two constructors both call the no-argument
 * super constructor.
 */
package app.core

class ResultTask : ObjectSerializer<TaskPayload> {
    constructor() : super()

    constructor(flags: Int) : super()
}
