/*
 * An ObjectSerializer for ErrorDialogState; the Int constructor ignores its argument.
 */
package app.core

class ErrorDialogStateHolder : ObjectSerializer<ErrorDialogState> {
    constructor() : super()

    constructor(ignored: Int) : super()
}
