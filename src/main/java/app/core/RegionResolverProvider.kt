/*
 * GenericBase typed to RegionResolver, with an Int constructor delegating to this().
 */
package app.core

class RegionResolverProvider() : GenericBase<RegionResolver>() {
    constructor(ignored: Int) : this()
}
