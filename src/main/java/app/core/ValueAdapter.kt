/*
 * ObjectSerializer over nullable BaseListener; the Int constructor ignores its value.
 */
package app.core

class ValueAdapter() : ObjectSerializer<BaseListener?>() {
    constructor(ignored: Int) : this()
}
