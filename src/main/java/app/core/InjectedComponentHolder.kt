/*
 * Specializes GenericBase for InjectedComponent; the Int constructor ignores its argument.
 */
package app.core

class InjectedComponentHolder() : GenericBase<InjectedComponent>() {
    constructor(i: Int) : this()
}
