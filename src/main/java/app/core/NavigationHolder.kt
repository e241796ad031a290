/*
 * A GenericBase typed to WebLoginInteractor; its Int constructor ignores the argument.
 */
package app.core

class NavigationHolder() : GenericBase<WebLoginInteractor>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int) : this()
}
