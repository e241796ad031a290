/*
 * Screen state built on GenericBase, using AdvertisingInfo as its type argument.
 */
package app.core

internal class DefaultScreenState() : GenericBase<AdvertisingInfo>() {

    constructor(unused: Int) : this()
}
