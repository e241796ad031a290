/*
 * GenericBase typed to AgreementsProvider. Both constructors call GenericBase's no-argument
 * constructor.
 */
package app.core

class AgreementsProviderHolder : GenericBase<AgreementsProvider> {
    constructor() : super()

    constructor(i: Int) : super()
}
