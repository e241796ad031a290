/*
 * GenericBase typed to LocatedService, with an Int constructor delegating to this().
 */
package app.core

class LocatedServiceProvider() : GenericBase<LocatedService>() {
    constructor(ignored: Int) : this()
}
