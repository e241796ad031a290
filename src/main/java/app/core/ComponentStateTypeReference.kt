/*
 * Subclasses GenericBase with ComponentState; the Int constructor ignores its argument.
 */
package app.core

class ComponentStateTypeReference() : GenericBase<ComponentState>() {
    constructor(i: Int) : this()
}
