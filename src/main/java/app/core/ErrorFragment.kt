/*
 * GenericBase over Tagged3; the Int constructor ignores its argument and delegates.
 */
package app.core

class ErrorFragment() : GenericBase<Tagged3>() {
    constructor(i: Int) : this()
}
