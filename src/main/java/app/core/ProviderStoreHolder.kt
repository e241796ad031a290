/*
 * GenericBase specialised to ProviderStore; the Int constructor ignores its argument and calls the
 * no-arg constructor.
 */
package app.core

class ProviderStoreHolder() : GenericBase<ProviderStore>() {

    constructor(i: Int) : this()
}
