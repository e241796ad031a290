/*
 * An ObjectSerializer for EmptyMarker; the Int constructor ignores its argument.
 */
package app.core

class NotificationProvider : ObjectSerializer<EmptyMarker> {
    constructor() : super()

    constructor(unused: Int) : super()
}
