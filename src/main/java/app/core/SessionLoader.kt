/*
 * GenericBase over BaseListener; the Int constructor ignores its argument and delegates to the
 * empty one.
 */
package app.core

class SessionLoader() : GenericBase<BaseListener>() {
    constructor(
        i: Int,
    ) : this(
    )
}
