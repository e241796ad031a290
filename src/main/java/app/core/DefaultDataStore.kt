/*
 * Adds nothing to GenericBase<AuthEventSink>; the Int constructor ignores its argument.
 */
package app.core

class DefaultDataStore() : GenericBase<AuthEventSink>() {
    constructor(ignored: Int) : this()
}
