/*
 * Serializes StoredValue; the Int constructor ignores its argument and calls the same base
 * constructor.
 */
package app.core

class StoredValueHolder : ObjectSerializer<StoredValue> {
    constructor() : super()

    constructor(i: Int) : super()
}
