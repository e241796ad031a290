/*
 * GenericBase specialised to RequestStore; the Int constructor ignores its argument and calls the
 * no-arg constructor.
 */
package app.core

class RequestStoreHolder() : GenericBase<RequestStore>() {

    constructor(i: Int) : this()
}
